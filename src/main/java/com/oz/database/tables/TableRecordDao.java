/*
 * Maps TableRecord objects to the TABLE_RECORD table for greenDAO, keyed by the name text rather
 * than by a numeric row id. Reads and writes follow the column order name, version in the CREATE
 * statement, Properties, bind indexes and cursor offsets, and every key method returns the name.
 */
package com.oz.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_RECORD".
 */
public class TableRecordDao extends AbstractDao<TableRecord, String> {

    public static final String TABLENAME = "TABLE_RECORD";

    /**
     * Properties of entity TableRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
    }

    public TableRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME is TEXT PRIMARY KEY NOT NULL, so each name appears at most once, and SQLite rejects
        // a record whose name is null with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_RECORD\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: name
                "\"VERSION\" TEXT);"); // 1: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableRecord entity) {
        // A null name or version is left unbound, and clearing first makes that slot NULL instead
        // of the previous record's value.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TableRecord readEntity(Cursor cursor, int offset) {
        TableRecord entity = new TableRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // version
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableRecord entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(TableRecord entity, long rowId) {
        // The SQLite row id is ignored because the key is the name the caller already set; for
        // example, inserting a record named "scores" returns "scores" as its key whatever rowId
        // is.
        return entity.getName();
    }

    @Override
    public String getKey(TableRecord entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableRecord entity) {
        // A record counts as keyed once its name is set; a null entity throws NullPointerException
        // here, while getKey returns null for it.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
