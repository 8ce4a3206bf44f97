/*
 * Writes debug logs under two fixed tags, and only when ApkUtils.isApkInDebug says yes for the
 * application context.
 */
package com.lk.baselibrary.utils;

import android.util.Log;

import com.lk.baselibrary.MyApplication;

/**
 * Short log calls with fixed tags: HttpL for network payloads, TempL for passing checks. A debuggable
 * build only: the payloads carry the user's tokens and personal data.
 */
public class L {

    private static final String TAG_HTTP = "HttpL";
    private static final String TAG_TEMP = "TempL";

    public static void HttpL(String msg) {
        // The check runs on every call and needs MyApplication.getContext() to be ready;
        // String.valueOf lets a null message through.
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.d(TAG_HTTP, String.valueOf(msg));
        }
    }

    public static void TempL(String msg) {
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            Log.d(TAG_TEMP, String.valueOf(msg));
        }
    }
}
