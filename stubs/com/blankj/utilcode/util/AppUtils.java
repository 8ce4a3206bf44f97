// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): the only version served on Maven Central needs
// AndroidX, and this app uses the support library. installApp hands the apk to the system installer with
// a file Uri (no FileProvider); the context comes from Utils (AppGlobals, see there).
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public final class AppUtils {
    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    /** Starts the system install screen for the apk; a missing file is only logged. */
    public static void installApp(File file) {
        if (file == null || !file.isFile()) {
            Log.e(TAG, "installApp: no file " + file);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
