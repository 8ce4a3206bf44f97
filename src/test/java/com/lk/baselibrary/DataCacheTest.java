/*
 * Checks that DataCache keeps the user and the current device in the GreenDao database, not just
 * in memory, by reading them back through a new DataCache over a new GreenDaoManager. It also
 * checks that the session's schema creates all of its tables.
 */
package com.lk.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {

    /**
     * A DeviceInfo with only its IMEI set, which is enough to store it as a row keyed by that
     * IMEI.
     */
    private static DeviceInfo device(String imei) {
        DeviceInfo device = new DeviceInfo();
        device.setImei(imei);
        return device;
    }

    @Test
    public void theUserIsTheStoredRow_andEveryCacheAgrees() {
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        assertNull(cache.getUser());
        UserInfo user = new UserInfo();
        user.setOpenid("o1");
        user.setAccesstoken("t1");
        cache.setUser(user);
        // A second cache built on a fresh manager sees the token, so setUser wrote the row;
        // setting null removes that row the same way.
        assertEquals("t1", new DataCache(new GreenDaoManager()).getUser().getAccesstoken());
        cache.setUser(null);
        assertNull(new DataCache(new GreenDaoManager()).getUser());
    }

    @Test
    public void theCurrentDeviceIsRememberedByImei_andGoesWithItsRow() {
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        DaoSession session = new GreenDaoManager().getSession();
        session.getDeviceInfoDao().insert(device("111"));
        DeviceInfo second = device("222");
        second.setName("new name");
        // updateDevice stores the second watch and makes it current, as the fresh cache's read
        // shows.
        cache.updateDevice(second);
        assertEquals("new name", new DataCache(new GreenDaoManager()).getDevice().getName());
        cache.setDevice(session.getDeviceInfoDao().load("111"));
        assertEquals("111", cache.getDevice().getImei());
        // The cache remembers the IMEI, not the object, so once the row with that key is deleted,
        // getDevice returns null.
        session.getDeviceInfoDao().deleteByKey("111");
        assertNull(cache.getDevice());
        cache.setDevice(null);
        assertNull(cache.getDevice());
    }

    @Test
    public void greenDaoManagerOpensEveryTableOfTheSession() {
        DaoSession session = new GreenDaoManager().getSession();
        Set<String> tables = new HashSet<>();
        // sqlite_master lists every table SQLite created in this database.
        try (Cursor c = session.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : session.getAllDaos()) {
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
        }
        // The session has 15 DAOs, and each one has a created table.
        assertEquals(15, session.getAllDaos().size());
    }
}
