/*
 * Reads and writes strings in one private shared-preferences file; a missing key reads as null,
 * and apply makes a write visible to reads at once while the disk write finishes later.
 */
package com.synerel.vcsp.common.utils;

import android.content.Context;

/**
 * The SDK's own stored settings, kept in one shared-preferences file.
 */
public class VCSPCommonPreferencesUtils {
    private static final String FILE_NAME = "vcsp_common_config";

    public static String getStringByKey(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void addConfigInfo(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
