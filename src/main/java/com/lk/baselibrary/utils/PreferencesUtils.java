/*
 * Reads and writes boolean flags in a private preferences file named "preferences", reached
 * through MyApplication.getContext().
 */
package com.lk.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lk.baselibrary.MyApplication;

/**
 * Static flags kept in the app's default preferences file, read without a Context argument.
 */
public class PreferencesUtils {

    /**
     * Fetched anew on each call; this file is separate from SpHelper's "sp_helper", so a key saved
     * in one is not seen by the other.
     */
    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
