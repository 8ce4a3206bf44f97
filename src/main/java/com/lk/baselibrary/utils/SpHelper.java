/*
 * Wraps the private preferences file "sp_helper" with typed getters, setters and removal. init
 * builds a new wrapper on every call. All wrappers open the same file, so a value put through one
 * is read through any other.
 */
package com.lk.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own key-value settings (one SharedPreferences file).
 */
public class SpHelper {

    private static final String NAME = "sp_helper";
    private final SharedPreferences sp;

    private SpHelper(Context context) {
        // The application context is kept so that a wrapper made from an Activity does not hold on
        // to that Activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SpHelper init(Context context) {
        return new SpHelper(context);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply() saves in the background; getters in this process see the new value at once.
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
