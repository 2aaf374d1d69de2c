/*
 * Sends SDK messages to Logcat under one fixed tag at debug, info or error level.
 */
package com.synerel.sdk.base.utils;

import android.util.Log;

/**
 * The SDK's log under one tag.
 */
public class FWLog {

    private static final String TAG = "FWLog";

    public static void debug(String msg) {
        // String.valueOf turns a null message into the text "null" instead of handing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
