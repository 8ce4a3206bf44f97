/*
 * Sign-in finish shared by phone and WeChat sign-in. keep() writes the user into every store the
 * app reads it from and starts MQTT, and openMain() replaces the task with the main screen. keep()
 * must run before openMain() so the main screen finds the user.
 */
package com.evdenix.watch.login;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.evdenix.watch.activities.main.MainActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.SpHelper;

/**
 * Keeps a signed-in user where the rest of the app reads it, and opens the main screen.
 */
public class SignedIn {

    /** What the account calls send as mobile_type. */
    public static final String MOBILE_TYPE = "android";

    /**
     * The user becomes DataCache's user (the UserInfo row), its openid and accesstoken go to
     * SpHelper, and the way it signed in goes to the default SharedPreferences as LOGIN_TYPE.
     * MQTT starts listening for the user.
     */
    public static void keep(Context context, DataCache dataCache, SpHelper spHelper, UserInfo user, int loginType) {
        // setUser replaces any earlier user row, so a second sign-in never leaves two users.
        dataCache.setUser(user);
        spHelper.putString("openid", user.getOpenid());
        spHelper.putString("accesstoken", user.getAccesstoken());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("LOGIN_TYPE", loginType).apply();
        // Runs last so MQTT is initialised from a DataCache that already holds the new user.
        MqttConfig.getInstance().init(dataCache);
    }

    /** Opens the main screen in a new task, so the sign-in screens are left behind. */
    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
