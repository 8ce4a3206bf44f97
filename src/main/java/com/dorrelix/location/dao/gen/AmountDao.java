/*
 * Maps Amount objects to rows of the AMOUNT table for greenDAO. createTable and dropTable shape
 * the table, the two bindValues overloads write an entity's fields into an insert or update
 * statement, and readKey and the two readEntity forms rebuild keys and entities from a cursor. All
 * of them share one column order, so the CREATE statement, the bind indexes, the cursor offsets
 * and the Properties ordinals must change together. The key is the server-given String id, so an
 * insert never takes its key from SQLite.
 */
package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrelix.location.bean.Amount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AMOUNT".
 */
public class AmountDao extends AbstractDao<Amount, String> {

    public static final String TABLENAME = "AMOUNT";

    public AmountDao(DaoConfig config) {
        super(config);
    }

    public AmountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "AMOUNT", so
        // running it on a database that already has the table leaves the table as it is instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AMOUNT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"AMOUNT\" INTEGER NOT NULL );"); // 2: amount
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AMOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Amount entity) {
        // The statement is reused across entities, and a null id or date is simply left unbound;
        // clearing first makes such a parameter go to SQLite as NULL rather than keep the previous
        // entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        // Bind indexes are one-based, so column ordinal 2 (amount) is parameter 3; the primitive
        // int cannot be null and is always bound, matching the NOT NULL column.
        stmt.bindLong(3, entity.getAmount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Amount entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getAmount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The entity's columns start at offset in the cursor, so the key is column offset + 0;
        // offset lets an entity be read out of a wider row with other columns in front.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Amount readEntity(Cursor cursor, int offset) {
        Amount entity = new Amount( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.getInt(offset + 2) // amount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Amount entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAmount(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Amount entity, long rowId) {
        // SQLite's rowId is not the key of a TEXT-keyed table, so it is ignored and the entity's
        // own id is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Amount entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Amount entity) {
        // An Amount whose id is still null has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        /**
         * Each Property holds the ordinal, the Java type, the field name, whether it is the
         * primary key, and the column name.
         */
        public final static Property Amount = new Property(2, int.class, "amount", false, "AMOUNT");
    }

}
