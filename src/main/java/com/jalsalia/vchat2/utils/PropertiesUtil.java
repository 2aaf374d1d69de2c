/*
 * Saves, reads and removes string values in a private SharedPreferences file named by fileName.
 */
package com.jalsalia.vchat2.utils;

import android.content.Context;

/**
 * Small values the chat keeps on the phone, by store name.
 */
public class PropertiesUtil {

    public static void saveData(Context context, String key, String value, String fileName) {
        // apply writes to disk in the background, while a getData right after already sees the new
        // value.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getData(Context context, String key, String fileName) {
        // Null when the key was never saved or has been removed.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void removeData(Context context, String key, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
