package com.lk.baselibrary.utils;

import android.util.Log;

/**
 * Short log calls with fixed tags: HttpL for network payloads, TempL for passing checks.
 */
public class L {

    private static final String TAG_HTTP = "HttpL";
    private static final String TAG_TEMP = "TempL";

    public static void HttpL(String msg) {
        Log.d(TAG_HTTP, String.valueOf(msg));
    }

    public static void TempL(String msg) {
        Log.d(TAG_TEMP, String.valueOf(msg));
    }
}
