/*
 * Thin static wrappers over the default SharedPreferences. Every call looks the preferences up
 * through the application context. Each save or remove ends with apply, which updates memory at
 * once and writes to disk in the background.
 */
package com.android.administrator.shawbeframe.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences.
 */
public class PrefUtils {

    private static SharedPreferences prefs(Context context) {
        // The application context keeps the lookup independent of whichever activity or service
        // the caller passes in.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply returns before the disk write. A read right after sees the new value, but a
        // process crash can lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void saveLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
