/*
 * Sets how the status bar looks on an Activity's window. It can give the bar a solid colour with
 * the content below it, or make the bar transparent with the content drawn underneath. Both paths
 * only change window flags and colours on the Activity's window, and each checks the SDK level
 * first.
 */
package com.lk.baselibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and layout. The colour of the bar can only be set from Android 5.0 on; on older
 * systems the calls leave the bar as it is (immersiveOnlyStatus makes it translucent on 4.4).
 */
public class StatusBarUtil {

    /**
     * Gives the status bar a solid colour (a colour value, not a resource id). The content stays
     * below the bar.
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status flag would keep the colour from showing, so it is cleared
            // before the colour is set. The draws-system-bar-backgrounds flag lets the window
            // paint the bar itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Lays the content out under a transparent status bar; the navigation bar is untouched.
     */
    public static void immersiveOnlyStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // OR-ing with the current flags keeps any that were set before. LAYOUT_FULLSCREEN lets
            // the content reach under the bar, and LAYOUT_STABLE keeps the insets the same when
            // bars show or hide.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The content now sits under the bar, so views at the top need their own inset or
            // fitsSystemWindows to stay clear of it.
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On 4.4 the translucent flag is the only step taken; below 4.4 nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
