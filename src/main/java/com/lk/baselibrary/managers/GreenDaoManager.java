/*
 * Keeps the DaoMaster and the shared DaoSession in static fields, opened on first use. Every
 * constructor call runs open(), which reopens only when the application context has changed.
 */
package com.lk.baselibrary.managers;

import android.content.Context;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.gen.DaoMaster;
import com.lk.baselibrary.dao.gen.DaoSession;

/**
 * Opens the app's database (every table that DaoMaster creates) once per application and hands out
 * sessions on it. Every instance works on the same database.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "watch.db";
    private static Context openedFor;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public GreenDaoManager() {
        open();
    }

    public static GreenDaoManager getInstance() {
        // Returns a fresh wrapper each time; this is cheap after the first call because the
        // database stays open in the static fields.
        return new GreenDaoManager();
    }

    private static synchronized void open() {
        Context context = MyApplication.getContext();
        // openedFor starts null, so the first call always opens the database; later calls with the
        // same context skip straight past.
        if (openedFor != context) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoMaster = new DaoMaster(helper.getWritableDb());
            daoSession = daoMaster.newSession();
            openedFor = context;
        }
    }

    /**
     * The shared session: the same entity objects for the same rows.
     */
    public DaoSession getSession() {
        return daoSession;
    }

    /**
     * A session of its own, with its own entity cache.
     */
    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
