/*
 * Static wrappers over android.util.Log. String.valueOf turns a null message into the text "null";
 * tag-less calls use the shared tag.
 */
package com.jalsalia.vshhc.base.utils;

import android.util.Log;

/**
 * The app's log calls, written to logcat under the caller's tag (or the class's simple name).
 */
public class LogUtils {
    private static final String TAG = "vshhc";

    private LogUtils() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void info(Class<?> clazz, String msg) {
        Log.i(clazz.getSimpleName(), String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Class<?> clazz, String msg) {
        Log.e(clazz.getSimpleName(), String.valueOf(msg));
    }

    public static void error(Class<?> clazz, Throwable e) {
        Log.e(clazz.getSimpleName(), String.valueOf(e), e);
    }

    public static void error(Class<?> clazz, String msg, Throwable e) {
        Log.e(clazz.getSimpleName(), String.valueOf(msg), e);
    }
}
