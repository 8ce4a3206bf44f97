/*
 * Maps JuHuoDeviceInfo objects to a four-column table keyed by IMEI text, with three integer
 * option columns. Tables are created and dropped through static methods. bindValues fills
 * parameters 1 to 4 in column order, and the readEntity pair reads them back from a cursor offset.
 * The key is supplied by the entity itself, so nothing is copied back after an insert.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JU_HUO_DEVICE_INFO".
 */
public class JuHuoDeviceInfoDao extends AbstractDao<JuHuoDeviceInfo, String> {

    public static final String TABLENAME = "JU_HUO_DEVICE_INFO";

    public JuHuoDeviceInfoDao(DaoConfig config) {
        super(config);
    }

    public JuHuoDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so calling this on a database that already has the
        // table is harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three op columns are INTEGER NOT NULL because their fields are primitive ints. Their
        // order must match Properties ordinals 1 to 3.
        db.execSQL("CREATE TABLE " + constraint + "\"JU_HUO_DEVICE_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"OP_SETTING_VOLUME\" INTEGER NOT NULL ," + // 1: opSettingVolume
                "\"OP_REJECT_STRANGE_CALL\" INTEGER NOT NULL ," + // 2: opRejectStrangeCall
                "\"OP_LOCATION_MODE\" INTEGER NOT NULL );"); // 3: opLocationMode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JU_HUO_DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JuHuoDeviceInfo entity) {
        // Clearing stops a null imei from keeping the previous entity's key in parameter 1 when
        // this statement is bound again.
        stmt.clearBindings();

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        // Ints are always bound; ordinal 1 goes to index 2, ordinal 2 to index 3, and ordinal 3 to
        // index 4.
        stmt.bindLong(2, entity.getOpSettingVolume());
        stmt.bindLong(3, entity.getOpRejectStrangeCall());
        stmt.bindLong(4, entity.getOpLocationMode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JuHuoDeviceInfo entity) {
        // The raw Android statement overload must bind the same four parameters in the same order
        // as the one above.
        stmt.clearBindings();

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        stmt.bindLong(2, entity.getOpSettingVolume());
        stmt.bindLong(3, entity.getOpRejectStrangeCall());
        stmt.bindLong(4, entity.getOpLocationMode());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The IMEI key is the first column of the block, so a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JuHuoDeviceInfo readEntity(Cursor cursor, int offset) {
        // With offset 2, imei comes from column 2 and opLocationMode from column 5. The int
        // columns are read without a null check since they are NOT NULL.
        JuHuoDeviceInfo entity = new JuHuoDeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.getInt(offset + 1), // opSettingVolume
            cursor.getInt(offset + 2), // opRejectStrangeCall
            cursor.getInt(offset + 3) // opLocationMode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JuHuoDeviceInfo entity, int offset) {
        // Overwrites all four fields of an existing instance from the same cursor positions.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOpSettingVolume(cursor.getInt(offset + 1));
        entity.setOpRejectStrangeCall(cursor.getInt(offset + 2));
        entity.setOpLocationMode(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(JuHuoDeviceInfo entity, long rowId) {
        // The key is the IMEI string, so the SQLite rowId is not used and the entity keeps its own
        // value.
        return entity.getImei();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(JuHuoDeviceInfo entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JuHuoDeviceInfo entity) {
        // A null IMEI counts as having no key. The entity itself must not be null, since it is
        // dereferenced.
        return entity.getImei() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        /**
         * Ordinals 0 to 3 here must line up with both the bind indexes minus one and the cursor
         * offsets.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property OpSettingVolume = new Property(1, int.class, "opSettingVolume", false, "OP_SETTING_VOLUME");
        public final static Property OpRejectStrangeCall = new Property(2, int.class, "opRejectStrangeCall", false, "OP_REJECT_STRANGE_CALL");
        public final static Property OpLocationMode = new Property(3, int.class, "opLocationMode", false, "OP_LOCATION_MODE");
    }

}
