/*
 * Static typed getters and setters over one private SharedPreferences file of the application
 * context. Each call fetches the file by name; writes use apply, which updates memory at once and
 * saves to disk in the background. Reading a key stored under another type throws
 * ClassCastException.
 */
package com.jalsalia.vshhc.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.synerel.sdk.base.BaseApplication;

/**
 * The app's settings store: one SharedPreferences file of the application, keyed by the names in
 * PreferencesConfig (or ad hoc keys).
 */
public class SharePreferencesUtil {
    public static final String PREFERENCES_NAME = "flower_preferences";

    private SharePreferencesUtil() {
    }

    private static SharedPreferences getPreferences() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void saveLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }
}
