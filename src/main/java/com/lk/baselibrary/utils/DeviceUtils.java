/*
 * Reads the device's ANDROID_ID and tells Huawei EMUI and Xiaomi MIUI systems apart by whether
 * their vendor build properties are set. Every vendor check goes through getSystemProperty. That
 * method reads the property by reflection and turns any failure or unset key into "", so callers
 * only test for empty text and never see null or an exception.
 */
package com.lk.baselibrary.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Identity of this phone and which vendor system (EMUI, MIUI) it runs.
 */
public class DeviceUtils {

    /**
     * Property keys passed to getSystemProperty; a vendor system counts as present when its key
     * reads non-empty.
     */
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * The phone's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True on Huawei's EMUI, which sets the system property ro.build.version.emui.
     */
    public static boolean isEMUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION));
    }

    /**
     * True on EMUI before version 9. The property reads like "EmotionUI_8.0.0"; a value without a
     * readable major version gives false.
     */
    public static boolean isLowEMUI9() {
        String version = getSystemProperty(KEY_EMUI_VERSION);
        // With no underscore, indexOf gives -1, so start is 0 and digits are read from the front:
        // "10.0.0" gives 10, and so false. An unset value reads "", ends with end == start and
        // returns false.
        int start = version.indexOf('_') + 1;
        int end = start;
        // Only the run of digits is taken, so "EmotionUI_8.0.0" stops at the dot: start 10, end
        // 11, "8", true.
        while (end < version.length() && Character.isDigit(version.charAt(end))) {
            end++;
        }
        if (end == start) {
            return false;
        }
        return Integer.parseInt(version.substring(start, end)) < 9;
    }

    /**
     * True on Xiaomi's MIUI, which sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    /**
     * A system property through android.os.SystemProperties (not public API), "" when unset or
     * unreadable.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, "");
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
