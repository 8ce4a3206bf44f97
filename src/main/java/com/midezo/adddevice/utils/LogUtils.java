/*
 * Sends error-level messages to logcat under one fixed tag.
 */
package com.midezo.adddevice.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "adddevice";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
