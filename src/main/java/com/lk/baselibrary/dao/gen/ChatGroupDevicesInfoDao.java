/*
 * Maps ChatGroupDevicesInfo entities to the CHAT_GROUP_DEVICES_INFO table for greenDAO's
 * AbstractDao, keyed by the IMEI string. The column order is fixed in four places that must agree:
 * the CREATE TABLE statement, the bind indices in both bindValues overloads, the cursor offsets in
 * readEntity, and the ordinals in Properties. String fields are nullable and are bound only when
 * present. Every int field is declared NOT NULL and is always bound. The key comes from the entity
 * rather than from SQLite, so an insert leaves the entity unchanged.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatGroupDevicesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_GROUP_DEVICES_INFO".
 */
public class ChatGroupDevicesInfoDao extends AbstractDao<ChatGroupDevicesInfo, String> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_GROUP_DEVICES_INFO";

    public ChatGroupDevicesInfoDao(DaoConfig config) {
        super(config);
    }

    public ChatGroupDevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing database does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IMEI is TEXT PRIMARY KEY NOT NULL, so an entity with a null imei cannot be inserted: its
        // parameter stays NULL and the constraint rejects the row. The int fields map to INTEGER
        // NOT NULL columns, and the other strings map to nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_DEVICES_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"AVATOR\" TEXT," + // 1: avator
                "\"NAME\" TEXT," + // 2: name
                "\"VENDOR\" INTEGER NOT NULL ," + // 3: vendor
                "\"PHONE\" TEXT," + // 4: phone
                "\"GROUPID\" TEXT," + // 5: groupid
                "\"IDENTITY\" TEXT," + // 6: identity
                "\"SEX\" TEXT," + // 7: sex
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 8: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 9: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 10: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL ," + // 11: supportFindDevice
                "\"SUPPORT_FLOW\" INTEGER NOT NULL ," + // 12: supportFlow
                "\"SUPPORT_REWARD\" INTEGER NOT NULL ," + // 13: supportReward
                "\"SUPPORT_TIME_TABLE\" INTEGER NOT NULL ," + // 14: supportTimeTable
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 15: videoTime
                "\"WAIT_DURATION\" INTEGER NOT NULL ," + // 16: waitDuration
                "\"VIDEO_ID\" TEXT);"); // 17: videoId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_DEVICES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupDevicesInfo entity) {
        // The same statement can run for many entities in turn. Clearing its bindings first makes
        // a null string leave its parameter NULL, instead of keeping the value bound for the
        // previous entity.
        stmt.clearBindings();

        // SQLite parameters are 1-based, so each field binds at its Properties ordinal plus one;
        // imei, with ordinal 0, goes to index 1.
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
        // A primitive int cannot be null, so vendor and the other int fields are bound
        // unconditionally, matching their NOT NULL columns.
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
        stmt.bindLong(9, entity.getSupportVideoCall());
        stmt.bindLong(10, entity.getSupportStep());
        stmt.bindLong(11, entity.getSupportPhoto());
        stmt.bindLong(12, entity.getSupportFindDevice());
        stmt.bindLong(13, entity.getSupportFlow());
        stmt.bindLong(14, entity.getSupportReward());
        stmt.bindLong(15, entity.getSupportTimeTable());
        stmt.bindLong(16, entity.getVideoTime());
        stmt.bindLong(17, entity.getWaitDuration());

        // videoId has ordinal 17 and so binds at index 18, the last column.
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(18, videoId);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on the platform
     * SQLiteStatement. Both overloads must change together, or the two statement paths would store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupDevicesInfo entity) {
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
        stmt.bindLong(9, entity.getSupportVideoCall());
        stmt.bindLong(10, entity.getSupportStep());
        stmt.bindLong(11, entity.getSupportPhoto());
        stmt.bindLong(12, entity.getSupportFindDevice());
        stmt.bindLong(13, entity.getSupportFlow());
        stmt.bindLong(14, entity.getSupportReward());
        stmt.bindLong(15, entity.getSupportTimeTable());
        stmt.bindLong(16, entity.getVideoTime());
        stmt.bindLong(17, entity.getWaitDuration());

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(18, videoId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, found at offset because this table's columns may start
        // partway through a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatGroupDevicesInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order exactly; with offset 0, for example, vendor comes from
        // column 3 and videoId from column 17. Nullable TEXT columns are checked with isNull
        // first, while the NOT NULL integer columns are read straight with getInt.
        ChatGroupDevicesInfo entity = new ChatGroupDevicesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avator
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // vendor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // identity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.getInt(offset + 8), // supportVideoCall
            cursor.getInt(offset + 9), // supportStep
            cursor.getInt(offset + 10), // supportPhoto
            cursor.getInt(offset + 11), // supportFindDevice
            cursor.getInt(offset + 12), // supportFlow
            cursor.getInt(offset + 13), // supportReward
            cursor.getInt(offset + 14), // supportTimeTable
            cursor.getInt(offset + 15), // videoTime
            cursor.getInt(offset + 16), // waitDuration
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // videoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatGroupDevicesInfo entity, int offset) {
        // Refills an existing entity from the row instead of creating one, reading the same
        // offsets as the constructor-based readEntity.
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvator(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVendor(cursor.getInt(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSupportVideoCall(cursor.getInt(offset + 8));
        entity.setSupportStep(cursor.getInt(offset + 9));
        entity.setSupportPhoto(cursor.getInt(offset + 10));
        entity.setSupportFindDevice(cursor.getInt(offset + 11));
        entity.setSupportFlow(cursor.getInt(offset + 12));
        entity.setSupportReward(cursor.getInt(offset + 13));
        entity.setSupportTimeTable(cursor.getInt(offset + 14));
        entity.setVideoTime(cursor.getInt(offset + 15));
        entity.setWaitDuration(cursor.getInt(offset + 16));
        entity.setVideoId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ChatGroupDevicesInfo entity, long rowId) {
        // The rowId from SQLite is ignored. The key is the imei the entity already carries, so
        // that value is returned unchanged.
        return entity.getImei();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ChatGroupDevicesInfo entity) {
        if(entity != null) {
            // Returns null both for a null entity and for an entity whose imei is unset.
            return entity.getImei();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatGroupDevicesInfo entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getImei() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, a primary-key flag and the
         * column name; Imei is the only one flagged as the key. Query builders use these constants
         * to refer to columns.
         */
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Avator = new Property(1, String.class, "avator", false, "AVATOR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Vendor = new Property(3, int.class, "vendor", false, "VENDOR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Groupid = new Property(5, String.class, "groupid", false, "GROUPID");
        public final static Property Identity = new Property(6, String.class, "identity", false, "IDENTITY");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property SupportVideoCall = new Property(8, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(9, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(10, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(11, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
        public final static Property SupportFlow = new Property(12, int.class, "supportFlow", false, "SUPPORT_FLOW");
        public final static Property SupportReward = new Property(13, int.class, "supportReward", false, "SUPPORT_REWARD");
        public final static Property SupportTimeTable = new Property(14, int.class, "supportTimeTable", false, "SUPPORT_TIME_TABLE");
        public final static Property VideoTime = new Property(15, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WaitDuration = new Property(16, int.class, "waitDuration", false, "WAIT_DURATION");
        /**
         * The ordinal here must equal the readEntity offset and be one less than the bind index
         * used in bindValues.
         */
        public final static Property VideoId = new Property(17, String.class, "videoId", false, "VIDEO_ID");
    }

}
