/*
 * Static wrappers that read and write typed values in one private preferences file, held in the
 * field sp that init sets from the application context. Every getter returns the stored value, or
 * the given default when the key is absent; every setter commits with apply, so the change is
 * visible in memory at once and written to disk in the background.
 */
package com.veldevia.calendar.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the whole app, opened by App.onCreate before anything reads it.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "calendar_sp";
    private static SharedPreferences sp;

    /**
     * Must run before any get or put, which otherwise dereference a null sp.
     */
    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
