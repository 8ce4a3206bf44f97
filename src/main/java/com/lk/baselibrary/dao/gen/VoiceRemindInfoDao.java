/*
 * Maps VoiceRemindInfo objects to VOICE_REMIND_INFO rows for greenDAO, keyed by a Long kept in
 * SQLite's "_id" column. The id and the four text fields may be NULL, while status and duration
 * are primitive ints, always bound and read without a null check. When an entity is inserted with
 * no id, SQLite picks the row id and updateKeyAfterInsert copies it back, so the same object can
 * later be updated or deleted by key. Column positions must match across createTable, the
 * bindValues pair, the readEntity pair and Properties.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.VoiceRemindInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOICE_REMIND_INFO".
 */
public class VoiceRemindInfoDao extends AbstractDao<VoiceRemindInfo, Long> {

    public static final String TABLENAME = "VOICE_REMIND_INFO";

    public VoiceRemindInfoDao(DaoConfig config) {
        super(config);
    }

    public VoiceRemindInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY is an alias of SQLite's rowid, so a row inserted without an id
        // gets a fresh one, usually one more than the largest existing id. STATUS and DURATION are
        // NOT NULL to match their int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_REMIND_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"WEEK\" TEXT," + // 2: week
                "\"TIME\" TEXT," + // 3: time
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"URL\" TEXT," + // 5: url
                "\"DURATION\" INTEGER NOT NULL );"); // 6: duration
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_REMIND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceRemindInfo entity) {
        // The statement may be reused across entities; clearing makes a null field bind as NULL
        // instead of keeping the earlier entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the insert stores NULL in _id and SQLite assigns the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(3, week);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        // status and duration are ints and cannot be null, so they are bound unconditionally; for
        // example duration has ordinal 6 and goes to bind index 7.
        stmt.bindLong(5, entity.getStatus());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
        stmt.bindLong(7, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceRemindInfo entity) {
        // Platform SQLiteStatement copy of the binding above; keep both in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(3, week);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.getStatus());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
        stmt.bindLong(7, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, 0 for a plain query on this
        // table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VoiceRemindInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity in column order. status and duration use getInt directly because their
        // columns are NOT NULL, while nullable columns map NULL to null.
        VoiceRemindInfo entity = new VoiceRemindInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // week
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.getInt(offset + 6) // duration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceRemindInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeek(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VoiceRemindInfo entity, long rowId) {
        // rowId and _id are the same column here, so the value is stored in the entity and
        // returned as its key; an insert that yields rowId 5 leaves getId() equal to 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VoiceRemindInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VoiceRemindInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Id maps to column "_id" and is the only descriptor marked as key. Status and Duration are
     * typed int to match their NOT NULL columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Week = new Property(2, String.class, "week", false, "WEEK");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
    }

}
