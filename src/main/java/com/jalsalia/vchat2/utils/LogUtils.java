/*
 * Writes info and error lines to the Android log, under "VChat" when no tag is given.
 */
package com.jalsalia.vchat2.utils;

import android.util.Log;

/**
 * The chat's log, under the tag given or "VChat".
 */
public class LogUtils {
    private static final String TAG = "VChat";

    public static void i(String msg) {
        // String.valueOf logs a null message as the text "null" instead of handing Log a null.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
