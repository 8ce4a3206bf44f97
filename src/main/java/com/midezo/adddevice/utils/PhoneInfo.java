/*
 * Looks up the current package through the given Context's PackageManager.
 */
package com.midezo.adddevice.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class PhoneInfo {

    /**
     * The app's version name, or "" when the package cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            // Flag 0 requests no extra package data. versionName can still be null if the manifest
            // sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
