/*
 * Maps Rails fences to rows of the RAILS table for greenDAO, in the same way as the other
 * generated DAOs. One fixed ten-column order is shared by the CREATE statement, the two bindValues
 * overloads, readKey, the two readEntity forms and the Properties ordinals, so a new column must
 * go into each of them at the same position. The key is the fence's String id, so SQLite's row id
 * is never taken as the key. Coordinates are held as float but stored in REAL columns and read
 * back with getFloat; radius and status are integers that are never null.
 */
package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrelix.location.bean.Rails;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RAILS".
 */
public class RailsDao extends AbstractDao<Rails, String> {

    public static final String TABLENAME = "RAILS";

    public RailsDao(DaoConfig config) {
        super(config);
    }

    public RailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID TEXT PRIMARY KEY NOT NULL means a fence must already carry its id when it is
        // inserted; the text columns NAME, ADDRESS, STARTTIME, ENDEDTIME and WEEK accept null.
        db.execSQL("CREATE TABLE " + constraint + "\"RAILS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LON\" REAL NOT NULL ," + // 2: lon
                "\"LAT\" REAL NOT NULL ," + // 3: lat
                "\"RADIUS\" INTEGER NOT NULL ," + // 4: radius
                "\"ADDRESS\" TEXT," + // 5: address
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"STARTTIME\" TEXT," + // 7: starttime
                "\"ENDEDTIME\" TEXT," + // 8: endedtime
                "\"WEEK\" TEXT);"); // 9: week
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Rails entity) {
        // Clearing the parameters keeps a previously bound fence's values from carrying over into
        // the columns this fence leaves null.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The float lon and lat widen to double for binding, which is exact; reading them back
        // with getFloat narrows the same value again, so a stored coordinate comes back unchanged.
        stmt.bindDouble(3, entity.getLon());
        stmt.bindDouble(4, entity.getLat());
        // radius and status widen from int to long without loss and, being primitives, are bound
        // on every call.
        stmt.bindLong(5, entity.getRadius());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
        stmt.bindLong(7, entity.getStatus());

        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(8, starttime);
        }

        String endedtime = entity.getEndedtime();
        if (endedtime != null) {
            stmt.bindString(9, endedtime);
        }

        String week = entity.getWeek();
        if (week != null) {
            // Parameter 10 is the last one and belongs to column ordinal 9, week.
            stmt.bindString(10, week);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Rails entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindDouble(3, entity.getLon());
        stmt.bindDouble(4, entity.getLat());
        stmt.bindLong(5, entity.getRadius());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
        stmt.bindLong(7, entity.getStatus());

        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(8, starttime);
        }

        String endedtime = entity.getEndedtime();
        if (endedtime != null) {
            stmt.bindString(9, endedtime);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(10, week);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset + 0; a NULL there reads as no
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Rails readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and offset + n reads column n of this entity; an entity
        // starting at offset 4 of a wider row takes its id from cursor column 4 and its week from
        // column 13.
        Rails entity = new Rails( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getFloat(offset + 2), // lon
            cursor.getFloat(offset + 3), // lat
            cursor.getInt(offset + 4), // radius
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // starttime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endedtime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // week
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Rails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLon(cursor.getFloat(offset + 2));
        entity.setLat(cursor.getFloat(offset + 3));
        entity.setRadius(cursor.getInt(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setStarttime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndedtime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeek(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Rails entity, long rowId) {
        // The TEXT id is the key, so the rowId argument is not used and the entity's own id is
        // returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Rails entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Rails entity) {
        // A fence without an id has no key, and inserting it would break the NOT NULL constraint
        // on ID.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Lon = new Property(2, float.class, "lon", false, "LON");
        public final static Property Lat = new Property(3, float.class, "lat", false, "LAT");
        public final static Property Radius = new Property(4, int.class, "radius", false, "RADIUS");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Starttime = new Property(7, String.class, "starttime", false, "STARTTIME");
        public final static Property Endedtime = new Property(8, String.class, "endedtime", false, "ENDEDTIME");
        /**
         * Each Property holds the ordinal, the Java type, the field name, whether it is the
         * primary key, and the column name.
         */
        public final static Property Week = new Property(9, String.class, "week", false, "WEEK");
    }

}
