/*
 * Session store backed by two places. The signed-in user is the single row of the GreenDAO
 * UserInfo table. The chosen watch is an IMEI in the private "data_cache" preferences, looked up
 * in the DeviceInfo table on each read. Nothing is held in memory, so separate instances always
 * see the same state.
 */
package com.lk.baselibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

/**
 * The signed-in user and the watch the user has chosen. The user is the UserInfo row; the chosen
 * watch is remembered by its IMEI and read from the DeviceInfo table, so every DataCache agrees.
 */
public class DataCache {

    private static final String CURRENT_IMEI = "current_imei";
    private final DaoSession session;
    private final SharedPreferences sp;

    public DataCache(GreenDaoManager manager) {
        session = manager.getSession();
        sp = MyApplication.getContext().getSharedPreferences("data_cache", Context.MODE_PRIVATE);
    }

    public UserInfo getUser() {
        List<UserInfo> users = session.getUserInfoDao().loadAll();
        // setUser keeps at most one row, so the first row is the user; an empty table means signed
        // out.
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Signs the given user in, or with null signs the user out.
     */
    public void setUser(UserInfo user) {
        // Clearing first keeps the one-row rule even when the same user signs in again.
        session.getUserInfoDao().deleteAll();
        if (user != null) {
            session.getUserInfoDao().insert(user);
        }
    }

    /**
     * Keeps the user's chat group, as the server names it, in the cached user; null changes nothing.
     */
    public void setGroupid(String groupid) {
        UserInfo user = getUser();
        if (user != null && groupid != null) {
            user.setGroupid(groupid);
            session.getUserInfoDao().update(user);
        }
    }

    public DeviceInfo getDevice() {
        String imei = sp.getString(CURRENT_IMEI, null);
        // Null when no watch is chosen or when its row is no longer in the table.
        return imei == null ? null : session.getDeviceInfoDao().load(imei);
    }

    public void setDevice(DeviceInfo device) {
        // Putting null removes the key, so a null device clears the choice.
        sp.edit().putString(CURRENT_IMEI, device == null ? null : device.getImei()).apply();
    }

    /**
     * Stores the changed watch and keeps it as the chosen one.
     */
    public void updateDevice(DeviceInfo device) {
        // The row is written before the IMEI so getDevice finds it at once.
        session.getDeviceInfoDao().insertOrReplace(device);
        setDevice(device);
    }
}
