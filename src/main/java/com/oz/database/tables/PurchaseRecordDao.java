/*
 * Maps PurchaseRecord objects to the PURCHASE_RECORD table for greenDAO: it creates and drops the
 * table, binds the four fields for inserts and updates, builds or refills entities from cursor
 * columns, and copies the row id SQLite generates into the entity after each insert. The order id,
 * packageType, expiry, active is shared by the CREATE statement, the Properties ordinals, the
 * one-based bind indexes and the zero-based cursor offsets, so any new column must be added to all
 * four at the same position.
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
 * DAO for table "PURCHASE_RECORD".
 */
public class PurchaseRecordDao extends AbstractDao<PurchaseRecord, Long> {

    public static final String TABLENAME = "PURCHASE_RECORD";

    /**
     * Properties of entity PurchaseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is PACKAGE_TYPE while the entity's JSON key is packagetype; the two names are
         * independent of each other.
         */
        public final static Property PackageType = new Property(1, String.class, "packageType", false, "PACKAGE_TYPE");
        public final static Property Expiry = new Property(2, String.class, "expiry", false, "EXPIRY");
        public final static Property Active = new Property(3, boolean.class, "active", false, "ACTIVE");
    }

    public PurchaseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_TYPE\" TEXT," + // 1: packageType
                "\"EXPIRY\" TEXT," + // 2: expiry
                "\"ACTIVE\" INTEGER NOT NULL );"); // 3: active
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PurchaseRecord entity) {
        // Without this reset, a null packageType or expiry would keep the value bound for the
        // previous entity on the reused statement instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageType = entity.getPackageType();
        if (packageType != null) {
            stmt.bindString(2, packageType);
        }

        String expiry = entity.getExpiry();
        if (expiry != null) {
            stmt.bindString(3, expiry);
        }
        // active is stored as 1 or 0; the NOT NULL column always gets a value because a primitive
        // boolean cannot be null.
        stmt.bindLong(4, entity.isActive() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PurchaseRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PurchaseRecord readEntity(Cursor cursor, int offset) {
        // offset lets the same mapping read a row whose columns start part-way along the cursor;
        // with offset 0 the id is column 0 and active is column 3.
        PurchaseRecord entity = new PurchaseRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // expiry
            cursor.getShort(offset + 3) != 0 // active
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PurchaseRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpiry(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActive(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(PurchaseRecord entity, long rowId) {
        // Example: the first insert into a newly created table gets row id 1, which becomes the
        // entity's id and its key in the identity scope.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PurchaseRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PurchaseRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
