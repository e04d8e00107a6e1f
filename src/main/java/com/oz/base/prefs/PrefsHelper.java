/*
 * Thin wrapper over one private SharedPreferences file named by PREFS_NAME. Every save and read
 * goes through getPrefs, so all keys share that file. Saves use apply, which updates the in-memory
 * values at once and writes to disk in the background, so a read right after a save already sees
 * the new value.
 */
package com.oz.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PrefsHelper {
    /**
     * Settings saved under one file name are not visible under another, so changing this leaves
     * earlier values behind.
     */
    public static final String PREFS_NAME = "plusscience-prefs";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }
}
