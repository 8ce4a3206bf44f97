/*
 * Reads the display metrics of the given context for the screen width and for dp conversion.
 */
package com.lk.baselibrary.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen size and unit conversion.
 */
public class ScreenUtil {

    /**
     * Width of the screen in pixels.
     */
    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to pixels, not rounded.
     */
    public static float dpToPx(Context context, float dp) {
        // Returns dp times density as a float: 10dp at density 2.75 gives 27.5, where
        // DisplayUtil.dip2px gives 28.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
