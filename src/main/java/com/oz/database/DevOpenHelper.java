/*
 * Open helper that drops every table and recreates them empty whenever the schema version changes,
 * so all stored data is lost on upgrade. First-time creation runs through
 * DaoMaster.OpenHelper.onCreate.
 */
package com.oz.database;

import android.content.Context;
import android.util.Log;

import com.oz.database.tables.DaoMaster;

import org.greenrobot.greendao.database.Database;

/** WARNING: Drops all table on Upgrade! */
public class DevOpenHelper extends DaoMaster.OpenHelper {
    public DevOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        DaoMaster.dropAllTables(db, true);
        // Recreates the tables through the same path as a fresh install, so the upgraded database
        // matches the current schema.
        onCreate(db);
    }
}
