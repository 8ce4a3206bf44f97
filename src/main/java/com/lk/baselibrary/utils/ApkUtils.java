/*
 * Static helpers that read the running app's PackageManager entries and use the power and keyguard
 * services; none keep state between calls. Lookup failures are absorbed: the version name and
 * channel become null and the version code 0, so callers must handle those values.
 */
package com.lk.baselibrary.utils;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

/**
 * Facts about the installed app (package, version, channel, debug flag), and waking the phone.
 */
public class ApkUtils {

    private static final String CHANNEL_META_KEY = "BaiduMobAd_CHANNEL";
    /**
     * Ten seconds, after which the wake lock lets go of the screen.
     */
    private static final long WAKE_MILLIS = 10 * 1000;

    /**
     * Package name and version name of the app that runs this code.
     */
    public static AppInfo getAppInfo(Context context) {
        String pkName = context.getPackageName();
        String versionName = null;
        try {
            // On NameNotFoundException versionName stays null, and the package name is still
            // returned in the AppInfo.
            versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new AppInfo(pkName, versionName);
    }

    /**
     * Version code of the app that runs this code, or 0 when it can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True when the app was built debuggable.
     */
    public static boolean isApkInDebug(Context context) {
        // Tests a single bit of the flags, set from the manifest's debuggable attribute; the other
        // bits in the word do not affect the result.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The channel named by the manifest meta-data BaiduMobAd_CHANNEL, or null when it is missing.
     */
    public static String getChannelName(Context context) {
        String channelName = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Both null checks are needed: metaData is null when the manifest declares no
            // meta-data, and get returns null when the key is absent.
            if (applicationInfo.metaData != null && applicationInfo.metaData.get(CHANNEL_META_KEY) != null) {
                // String.valueOf also covers non-string values: Android stores a numeric meta-data
                // value as an Integer, so a channel written as 1001 comes back as "1001".
                channelName = String.valueOf(applicationInfo.metaData.get(CHANNEL_META_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * Same value as {@link #getChannelName(Context)}: the manifest meta-data BaiduMobAd_CHANNEL.
     */
    public static String getChannel(Context context) {
        return getChannelName(context);
    }

    /**
     * Lights the screen if it is off, and lifts the keyguard when it is not secured by a PIN,
     * pattern or password (a secured one stays up: no API lifts it from outside an activity).
     * Lifting needs the DISABLE_KEYGUARD permission; without it only the screen is woken.
     */
    @SuppressWarnings("deprecation")
    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20 (KITKAT_WATCH); older releases fall back to isScreenOn.
        boolean screenOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? pm.isInteractive() : pm.isScreenOn();
        if (!screenOn) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, instead of only
            // keeping it on if it already is.
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "lk:wakeUp");
            // Released by itself after the timeout.
            wakeLock.acquire(WAKE_MILLIS);
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The km null check covers a device without the keyguard service; the permission check
        // keeps disableKeyguard from throwing a SecurityException.
        if (km != null && km.isKeyguardLocked() && !km.isKeyguardSecure()
                && context.checkCallingOrSelfPermission(Manifest.permission.DISABLE_KEYGUARD) == PackageManager.PERMISSION_GRANTED) {
            km.newKeyguardLock("lk:unlock").disableKeyguard();
        }
    }

    /**
     * Immutable pair returned by getAppInfo; versionName may be null.
     */
    public static class AppInfo {
        private final String pkName;
        private final String versionName;

        public AppInfo(String pkName, String versionName) {
            this.pkName = pkName;
            this.versionName = versionName;
        }

        public String getPkName() {
            return pkName;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
