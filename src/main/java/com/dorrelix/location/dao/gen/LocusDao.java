/*
 * Maps Locus track places to rows of the LOCUS table for greenDAO: the table's shape, binding an
 * entity's fields to statement parameters, and rebuilding entities from cursor rows all follow the
 * one six-column order kept in Properties. Unlike the String-keyed tables, the key is a Long that
 * SQLite can fill in: an entity inserted with a null id gets the new row id written back into it
 * by updateKeyAfterInsert. lon, lat and timestamp are NOT NULL and always bound, while address and
 * type may be null.
 */
package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrelix.location.bean.Locus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCUS".
 */
public class LocusDao extends AbstractDao<Locus, Long> {

    public static final String TABLENAME = "LOCUS";

    public LocusDao(DaoConfig config) {
        super(config);
    }

    public LocusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An "_id" INTEGER PRIMARY KEY column is an alias of SQLite's rowid, which is why a place
        // inserted without an id receives one from the database.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LON\" REAL NOT NULL ," + // 1: lon
                "\"LAT\" REAL NOT NULL ," + // 2: lat
                "\"ADDRESS\" TEXT," + // 3: address
                "\"TYPE\" TEXT," + // 4: type
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 5: timestamp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Locus entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, which after clearBindings is NULL, so SQLite picks the next row
        // id instead of a value from the previous place.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive doubles cannot be null, so lon and lat are bound every time, matching their
        // NOT NULL columns.
        stmt.bindDouble(2, entity.getLon());
        stmt.bindDouble(3, entity.getLat());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        // The timestamp is stored exactly as held, with no change of unit.
        stmt.bindLong(6, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Locus entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getLon());
        stmt.bindDouble(3, entity.getLat());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        stmt.bindLong(6, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 read as a Long, or null when the row's id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Locus readEntity(Cursor cursor, int offset) {
        Locus entity = new Locus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // lon
            cursor.getDouble(offset + 2), // lat
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.getLong(offset + 5) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Locus entity, int offset) {
        // Refills an existing entity in place, reading the same columns in the same order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLon(cursor.getDouble(offset + 1));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Locus entity, long rowId) {
        // Writes the new row id into the entity so later updates or deletes of the same object
        // find its row; for example, a place inserted into a table holding rows 1 and 2 typically
        // gets id 3, which both lands in the entity and is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Locus entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Locus entity) {
        // Places not yet inserted have no key, since their id is only set on insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Lon = new Property(1, double.class, "lon", false, "LON");
        public final static Property Lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        /**
         * Ordinals here are the column positions used by the cursor offsets, one less than the
         * bind indexes.
         */
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
    }

}
