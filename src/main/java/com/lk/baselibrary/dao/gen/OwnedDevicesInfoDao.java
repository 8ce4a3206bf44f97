/*
 * Maps OwnedDevicesInfo objects to the OWNED_DEVICES_INFO SQLite table for greenDAO, using the
 * IMEI string as the primary key. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity into statement parameters 1–17. The readEntity methods copy cursor
 * columns offset+0 to offset+16 back into an entity. The column order is shared by the CREATE
 * statement, the bind indices, the cursor offsets and the Properties ordinals, so adding or moving
 * a field means changing all four together.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.OwnedDevicesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OwnedDevicesInfoDao extends AbstractDao<OwnedDevicesInfo, String> {

    /**
     * The SQL in createTable and dropTable writes the table name out instead of using this
     * constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "OWNED_DEVICES_INFO";

    public OwnedDevicesInfoDao(DaoConfig config) {
        super(config);
    }

    public OwnedDevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so calling
        // it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only IMEI is the primary key. Every int column is NOT NULL because the entity stores it
        // as a primitive, while the text columns stay nullable to match the null checks in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNED_DEVICES_INFO\" (" + //
                "\"OPENID\" TEXT," + // 0: openid
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 1: imei
                "\"GROUPID\" TEXT," + // 2: groupid
                "\"AVATOR\" TEXT," + // 3: avator
                "\"VENDOR\" INTEGER NOT NULL ," + // 4: vendor
                "\"NAME\" TEXT," + // 5: name
                "\"PHONE\" TEXT," + // 6: phone
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 7: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 8: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 9: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL ," + // 10: supportFindDevice
                "\"SUPPORT_FLOW\" INTEGER NOT NULL ," + // 11: supportFlow
                "\"SUPPORT_REWARD\" INTEGER NOT NULL ," + // 12: supportReward
                "\"SUPPORT_TIME_TABLE\" INTEGER NOT NULL ," + // 13: supportTimeTable
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 14: videoTime
                "\"WAIT_DURATION\" INTEGER NOT NULL ," + // 15: waitDuration
                "\"VIDEO_ID\" TEXT);"); // 16: videoId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNED_DEVICES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnedDevicesInfo entity) {
        // Null strings are skipped below rather than bound. Clearing first makes those parameters
        // NULL instead of keeping a value left over from an earlier use of the same statement.
        stmt.clearBindings();

        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }

        // If the IMEI is null it is left unbound, so the row would have a NULL in the NOT NULL
        // primary key column and SQLite rejects it.
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }

        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }

        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        // A parameter index is the column ordinal plus one, because SQLite parameters are 1-based.
        // For example, vendor is column 4, so it binds to parameter 5.
        stmt.bindLong(5, entity.getVendor());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getSupportVideoCall());
        stmt.bindLong(9, entity.getSupportStep());
        stmt.bindLong(10, entity.getSupportPhoto());
        stmt.bindLong(11, entity.getSupportFindDevice());
        stmt.bindLong(12, entity.getSupportFlow());
        stmt.bindLong(13, entity.getSupportReward());
        stmt.bindLong(14, entity.getSupportTimeTable());
        stmt.bindLong(15, entity.getVideoTime());
        stmt.bindLong(16, entity.getWaitDuration());

        // videoId is the last column (ordinal 16), so it binds to the last parameter, 17.
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(17, videoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnedDevicesInfo entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement type.
        // The two bodies must stay identical in order and indices.
        stmt.clearBindings();

        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }

        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }

        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        stmt.bindLong(5, entity.getVendor());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getSupportVideoCall());
        stmt.bindLong(9, entity.getSupportStep());
        stmt.bindLong(10, entity.getSupportPhoto());
        stmt.bindLong(11, entity.getSupportFindDevice());
        stmt.bindLong(12, entity.getSupportFlow());
        stmt.bindLong(13, entity.getSupportReward());
        stmt.bindLong(14, entity.getSupportTimeTable());
        stmt.bindLong(15, entity.getVideoTime());
        stmt.bindLong(16, entity.getWaitDuration());

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(17, videoId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is IMEI, which is column 1 of the entity, hence offset + 1. The offset lets the
        // same code read entity columns that start later in a wider row.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public OwnedDevicesInfo readEntity(Cursor cursor, int offset) {
        // The arguments must follow the order of the OwnedDevicesInfo constructor parameters. Only
        // the text columns are checked with isNull; the int columns are read directly.
        OwnedDevicesInfo entity = new OwnedDevicesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avator
            cursor.getInt(offset + 4), // vendor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.getInt(offset + 7), // supportVideoCall
            cursor.getInt(offset + 8), // supportStep
            cursor.getInt(offset + 9), // supportPhoto
            cursor.getInt(offset + 10), // supportFindDevice
            cursor.getInt(offset + 11), // supportFlow
            cursor.getInt(offset + 12), // supportReward
            cursor.getInt(offset + 13), // supportTimeTable
            cursor.getInt(offset + 14), // videoTime
            cursor.getInt(offset + 15), // waitDuration
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // videoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OwnedDevicesInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same column-to-field mapping as the
        // constructor-based readEntity above.
        entity.setOpenid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVendor(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSupportVideoCall(cursor.getInt(offset + 7));
        entity.setSupportStep(cursor.getInt(offset + 8));
        entity.setSupportPhoto(cursor.getInt(offset + 9));
        entity.setSupportFindDevice(cursor.getInt(offset + 10));
        entity.setSupportFlow(cursor.getInt(offset + 11));
        entity.setSupportReward(cursor.getInt(offset + 12));
        entity.setSupportTimeTable(cursor.getInt(offset + 13));
        entity.setVideoTime(cursor.getInt(offset + 14));
        entity.setWaitDuration(cursor.getInt(offset + 15));
        entity.setVideoId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OwnedDevicesInfo entity, long rowId) {
        // The key is the natural IMEI rather than the SQLite row id, so rowId is not used and the
        // entity's own IMEI is returned unchanged.
        return entity.getImei();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OwnedDevicesInfo entity) {
        // A null entity has no key, so null is returned instead of dereferencing it.
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OwnedDevicesInfo entity) {
        // An entity whose IMEI has not been set is treated as having no key.
        return entity.getImei() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh and update existing instances of this entity.
        return true;
    }
    
    /**
     * The first argument of each Property is the column ordinal used in createTable and
     * readEntity. The fourth argument flags the primary key, and only Imei sets it to true.
     */
    public static class Properties {
        public final static Property Openid = new Property(0, String.class, "openid", false, "OPENID");
        public final static Property Imei = new Property(1, String.class, "imei", true, "IMEI");
        public final static Property Groupid = new Property(2, String.class, "groupid", false, "GROUPID");
        public final static Property Avator = new Property(3, String.class, "avator", false, "AVATOR");
        public final static Property Vendor = new Property(4, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property SupportVideoCall = new Property(7, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(8, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(9, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(10, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
        public final static Property SupportFlow = new Property(11, int.class, "supportFlow", false, "SUPPORT_FLOW");
        public final static Property SupportReward = new Property(12, int.class, "supportReward", false, "SUPPORT_REWARD");
        public final static Property SupportTimeTable = new Property(13, int.class, "supportTimeTable", false, "SUPPORT_TIME_TABLE");
        public final static Property VideoTime = new Property(14, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WaitDuration = new Property(15, int.class, "waitDuration", false, "WAIT_DURATION");
        public final static Property VideoId = new Property(16, String.class, "videoId", false, "VIDEO_ID");
    }

}
