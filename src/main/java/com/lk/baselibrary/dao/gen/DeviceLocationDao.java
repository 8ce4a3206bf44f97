/*
 * Maps DeviceLocation objects to a table whose only column is the integer _id primary key. Tables
 * are created and dropped through static methods. bindValues writes the id, the readEntity methods
 * read it back, and updateKeyAfterInsert copies the row id SQLite assigns back onto the entity.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceLocation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_LOCATION".
 */
public class DeviceLocationDao extends AbstractDao<DeviceLocation, Long> {

    public static final String TABLENAME = "DEVICE_LOCATION";

    public DeviceLocationDao(DaoConfig config) {
        super(config);
    }

    public DeviceLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so _id and the row id
        // returned by an insert are the same number.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_LOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceLocation entity) {
        // Clearing first means a null id leaves parameter 1 as NULL, letting SQLite assign the
        // next rowid rather than reusing a previously bound value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceLocation entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id cell is NULL, otherwise reads it as a long at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceLocation readEntity(Cursor cursor, int offset) {
        // Builds the entity from the single column at offset; with offset 4, the id is read from
        // column 4.
        DeviceLocation entity = new DeviceLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceLocation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceLocation entity, long rowId) {
        // Because _id aliases the rowid, an insert that returns row id 8 leaves the entity with id
        // 8, so later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceLocation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceLocation entity) {
        // Requires a non-null entity, since getId is called without a null check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        /**
         * The key property maps field id to column _id, ordinal 0, matching the cursor offsets
         * used above.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

}
