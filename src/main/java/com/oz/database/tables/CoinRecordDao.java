/*
 * Maps CoinRecord to the COIN_RECORD table for greenDAO. createTable and dropTable issue the
 * schema SQL, bindValues writes an entity's fields into a statement by column position, and
 * readKey and readEntity read a cursor row back. Properties, the CREATE statement, bindValues and
 * readEntity all share one column order (id, then coins), so they must change together. After an
 * insert, the generated row id is written back into the entity.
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
 * DAO for table "COIN_RECORD".
 */
public class CoinRecordDao extends AbstractDao<CoinRecord, Long> {

    public static final String TABLENAME = "COIN_RECORD";

    /**
     * Properties of entity CoinRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is "_id" at ordinal 0 and COINS is at ordinal 1; queries and cursor reads
         * depend on these ordinals.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Coins = new Property(1, String.class, "coins", false, "COINS");
    }

    public CoinRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COINS\" TEXT);"); // 1: coins
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoinRecord entity) {
        // Bindings are cleared first so that a null field leaves its slot unbound (SQL NULL)
        // rather than keeping a value from an earlier entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement indexes start at 1, so id goes to 1 and coins to 2, one above their
            // Property ordinals.
            stmt.bindLong(1, id);
        }

        String coins = entity.getCoins();
        if (coins != null) {
            stmt.bindString(2, coins);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CoinRecord entity) {
        // The raw SQLite path wraps the statement and reuses the binding logic above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the columns start partway along a cursor row; the id is read from offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CoinRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from two columns, turning SQL NULL into a Java null.
        CoinRecord entity = new CoinRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // coins
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CoinRecord entity, int offset) {
        // Same column order as the constructor path, but fills an existing instance in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCoins(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(CoinRecord entity, long rowId) {
        // Stores the generated id on the entity so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CoinRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CoinRecord entity) {
        // False for an entity not yet inserted, since its id stays null until updateKeyAfterInsert
        // runs.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows in this table may be updated after they are inserted.
        return true;
    }

}
