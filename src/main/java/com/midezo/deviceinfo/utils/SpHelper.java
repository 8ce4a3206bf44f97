/*
 * Keeps one SharedPreferences-backed store for the whole process.
 */
package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The watch-settings key-value store, one shared instance: init once with a context, then
 * getInstance.
 */
public class SpHelper {

    private static final String NAME = "sp_helper";
    /**
     * This stays null until init runs, and getInstance returns the field as it is, so an earlier
     * call gets null.
     */
    private static SpHelper instance;
    private final SharedPreferences sp;

    private SpHelper(Context context) {
        // The application context is kept, so passing an Activity does not tie the store to that
        // activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Later init calls are ignored, so the first context wins.
        if (instance == null) {
            instance = new SpHelper(context);
        }
    }

    public static SpHelper getInstance() {
        return instance;
    }
}
