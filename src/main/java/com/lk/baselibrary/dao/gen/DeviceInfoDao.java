/*
 * Maps DeviceInfo objects to rows of a thirteen-column table keyed by the text IMEI column. The
 * table is created and dropped through static methods. Writes go through bindValues, which fills
 * statement parameters 1 to 13 in the same column order. Reads rebuild or refill an entity from a
 * cursor starting at a given column offset. Properties fixes each field's ordinal and column name,
 * and the bind indexes and cursor offsets must stay aligned with it.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_INFO".
 */
public class DeviceInfoDao extends AbstractDao<DeviceInfo, String> {

    /**
     * Table name also used literally in the CREATE and DROP SQL below.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    public DeviceInfoDao(DaoConfig config) {
        // The superclass takes column and statement details from the DaoConfig registered in
        // DaoMaster.
        super(config);
    }

    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        // The session form additionally links this DAO to its DaoSession for identity caching.
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "DEVICE_INFO" (...),
        // which does nothing when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. The int fields map to INTEGER NOT
        // NULL columns, while the String fields map to nullable TEXT columns.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"AVATOR\" TEXT," + // 1: avator
                "\"NAME\" TEXT," + // 2: name
                "\"VENDOR\" INTEGER NOT NULL ," + // 3: vendor
                "\"PHONE\" TEXT," + // 4: phone
                "\"GROUPID\" TEXT," + // 5: groupid
                "\"IDENTITY\" TEXT," + // 6: identity
                "\"SEX\" TEXT," + // 7: sex
                "\"OPENID\" TEXT," + // 8: openid
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 9: supportVideoCall
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 10: videoTime
                "\"WAIT_DURATION\" INTEGER NOT NULL ," + // 11: waitDuration
                "\"VIDEO_ID\" TEXT);"); // 12: videoId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Produces DROP TABLE "DEVICE_INFO", with IF EXISTS added only when ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Null strings are skipped rather than bound. Clearing first makes a skipped parameter
        // read as NULL instead of keeping the value from the previous entity bound to this
        // statement.
        stmt.clearBindings();

        // A null imei leaves parameter 1 as NULL, which the NOT NULL primary key rejects on
        // insert. The key must therefore be set before the entity is written.
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }

        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(2, avator);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Parameter indexes are one-based while Properties ordinals start at zero. Vendor, ordinal
        // 3, is bound at index 4 and read back at cursor offset + 3.
        stmt.bindLong(4, entity.getVendor());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }

        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }

        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(9, openid);
        }
        // Primitive int fields are always bound, so these three NOT NULL columns never receive
        // NULL from this method.
        stmt.bindLong(10, entity.getSupportVideoCall());
        stmt.bindLong(11, entity.getVideoTime());
        stmt.bindLong(12, entity.getWaitDuration());

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(13, videoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // Same bindings for a raw Android statement; any column change must be mirrored in both
        // overloads.
        stmt.clearBindings();

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }

        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(2, avator);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getVendor());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }

        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }

        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(9, openid);
        }
        stmt.bindLong(10, entity.getSupportVideoCall());
        stmt.bindLong(11, entity.getVideoTime());
        stmt.bindLong(12, entity.getWaitDuration());

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(13, videoId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, read at offset + 0, so a NULL IMEI
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 0, imei comes
        // from column 0 and videoId from column 12. With offset 5, as when other columns precede
        // these, imei comes from column 5 and vendor from column 8.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avator
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // vendor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // identity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // openid
            cursor.getInt(offset + 9), // supportVideoCall
            cursor.getInt(offset + 10), // videoTime
            cursor.getInt(offset + 11), // waitDuration
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // videoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Refills an existing instance from the same column positions instead of allocating one,
        // overwriting every field including the key.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvator(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVendor(cursor.getInt(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOpenid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSupportVideoCall(cursor.getInt(offset + 9));
        entity.setVideoTime(cursor.getInt(offset + 10));
        entity.setWaitDuration(cursor.getInt(offset + 11));
        entity.setVideoId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // The key is the IMEI text, not the SQLite rowid, so rowId is ignored and the entity is
        // left unchanged.
        return entity.getImei();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeviceInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceInfo entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getImei() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the readEntity overload to refill existing instances in place.
        return true;
    }
    
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. Query conditions built from these use the column names listed here.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Avator = new Property(1, String.class, "avator", false, "AVATOR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Vendor = new Property(3, int.class, "vendor", false, "VENDOR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Groupid = new Property(5, String.class, "groupid", false, "GROUPID");
        public final static Property Identity = new Property(6, String.class, "identity", false, "IDENTITY");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property Openid = new Property(8, String.class, "openid", false, "OPENID");
        public final static Property SupportVideoCall = new Property(9, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property VideoTime = new Property(10, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WaitDuration = new Property(11, int.class, "waitDuration", false, "WAIT_DURATION");
        public final static Property VideoId = new Property(12, String.class, "videoId", false, "VIDEO_ID");
    }

}
