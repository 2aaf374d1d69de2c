/*
 * Reads and writes single values in private SharedPreferences files chosen by name; the
 * config_info file has its own string shortcuts.
 */
package com.synerel.sdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.synerel.sdk.base.BaseApplication;

/**
 * Values kept in named SharedPreferences files.
 */
public class PreferenceUtils {

    private static final String CONFIG_INFO = "config_info";

    private static SharedPreferences prefs(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or the default when the key holds nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String name, String key, T def) {
        // getAll returns whatever type was stored, and the cast is not checked here, so a wrong T
        // fails with ClassCastException where the caller uses the value.
        Object value = prefs(context, name).getAll().get(key);
        return value == null ? def : (T) value;
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean; null removes the key.
     */
    public static void saveValue(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        // Null removes the key, so a later getValue returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Strings and any other type, Double included, are stored as their String.valueOf
            // text; a Double 1.5 comes back as "1.5".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background, so a following read
        // already sees the value.
        editor.apply();
    }

    public static void addConfigInfo(Context context, String key, String value) {
        saveValue(context, CONFIG_INFO, key, value);
    }

    public static String getStringByKey(Context context, String key) {
        // The cast to String fixes T as String.
        return getValue(context, CONFIG_INFO, key, (String) null);
    }

    /**
     * Removes the key from config_info through the application context.
     */
    public static void clean(String key) {
        saveValue(BaseApplication.getAppContext(), CONFIG_INFO, key, null);
    }
}
