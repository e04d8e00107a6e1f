/*
 * Maps ItemRecord objects to the ITEM_RECORD table for greenDAO: it creates and drops the table,
 * binds an entity's four fields to statement parameters for writes, rebuilds or refills entities
 * from cursor columns for reads, and writes the row id SQLite assigns back into the entity after
 * an insert. The column order in the CREATE statement, the Properties ordinals, the bind indexes
 * and the cursor offsets all follow id, title, saved, solved and must change together.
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
 * DAO for table "ITEM_RECORD".
 */
public class ItemRecordDao extends AbstractDao<ItemRecord, Long> {

    public static final String TABLENAME = "ITEM_RECORD";

    /**
     * Properties of entity ItemRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 pairs with bind index 1 and cursor column offset + 0; the fourth argument
         * marks id as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Saved = new Property(2, boolean.class, "saved", false, "SAVED");
        public final static Property Solved = new Property(3, boolean.class, "solved", false, "SOLVED");
    }

    public ItemRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id and fills it in
        // when an insert binds it as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SAVED\" INTEGER NOT NULL ," + // 2: saved
                "\"SOLVED\" INTEGER NOT NULL );"); // 3: solved
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemRecord entity) {
        // Clearing first matters because greenDAO reuses statements: a null id or title is left
        // unbound, and only after clearBindings does that slot mean NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Booleans go in as 1 or 0 to fit the NOT NULL INTEGER columns; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(3, entity.isSaved() ? 1L: 0L);
        stmt.bindLong(4, entity.isSolved() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ItemRecord readEntity(Cursor cursor, int offset) {
        ItemRecord entity = new ItemRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getShort(offset + 2) != 0, // saved
            cursor.getShort(offset + 3) != 0 // solved
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ItemRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSaved(cursor.getShort(offset + 2) != 0);
        entity.setSolved(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ItemRecord entity, long rowId) {
        // Example: inserting an item with a null id lets SQLite pick, say, row id 7, and this
        // copies 7 into the entity so later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ItemRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemRecord entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
