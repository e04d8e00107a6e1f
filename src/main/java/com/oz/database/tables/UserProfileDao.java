/*
 * Maps UserProfile objects to the USER_PROFILE table for greenDAO, keyed by the id string the
 * caller supplies rather than by a generated row id. It creates and drops the table, binds the
 * seven text fields for writes, and builds or refills profiles from cursor columns for reads. The
 * order id, name, email, subscription, imageUrl, referralCode, token is shared by the CREATE
 * statement, the Properties ordinals, the bind indexes and the cursor offsets, so a new column
 * must be added to all of them at the same position.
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
 * DAO for table "USER_PROFILE".
 */
public class UserProfileDao extends AbstractDao<UserProfile, String> {

    public static final String TABLENAME = "USER_PROFILE";

    /**
     * Properties of entity UserProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 give each field's cursor offset and, plus one, its bind index; Id's true
         * flag marks it as the primary key column ID.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Subscription = new Property(3, String.class, "subscription", false, "SUBSCRIPTION");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ReferralCode = new Property(5, String.class, "referralCode", false, "REFERRAL_CODE");
        public final static Property Token = new Property(6, String.class, "token", false, "TOKEN");
    }

    public UserProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so the table keeps at most one profile per id and
        // rejects a profile whose id is null; every other column is nullable text.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PROFILE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"EMAIL\" TEXT," + // 2: email
                "\"SUBSCRIPTION\" TEXT," + // 3: subscription
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"REFERRAL_CODE\" TEXT," + // 5: referralCode
                "\"TOKEN\" TEXT);"); // 6: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProfile entity) {
        // Each of the seven fields is bound only when non-null; clearing first makes the skipped
        // slots NULL rather than leftovers from the previous profile on the reused statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Example: a profile with id "u1", name "A" and every other field null binds slots 1
            // and 2 and leaves slots 3 to 7 as NULL.
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String subscription = entity.getSubscription();
        if (subscription != null) {
            stmt.bindString(4, subscription);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }

        String referralCode = entity.getReferralCode();
        if (referralCode != null) {
            stmt.bindString(6, referralCode);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserProfile entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0, the same position readEntity uses for id.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserProfile readEntity(Cursor cursor, int offset) {
        // Each column maps SQL NULL to a Java null, so a stored profile comes back with the same
        // nulls it was saved with.
        UserProfile entity = new UserProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subscription
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // referralCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserProfile entity, int offset) {
        // Refills an existing object in place, overwriting all seven fields, including setting to
        // null any whose column is NULL in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubscription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReferralCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(UserProfile entity, long rowId) {
        // The row id SQLite reports is ignored and the caller-set id is returned as the key, since
        // the table is keyed by that string.
        return entity.getId();
    }

    @Override
    public String getKey(UserProfile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserProfile entity) {
        // A null entity throws NullPointerException here, unlike getKey, which returns null for
        // it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
