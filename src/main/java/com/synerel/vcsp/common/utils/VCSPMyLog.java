/*
 * Wraps android.util.Log at debug, info and error levels, with the class's simple name as the tag
 * unless a tag is given. String.valueOf logs a null message as the text "null" instead of passing
 * null on.
 */
package com.synerel.vcsp.common.utils;

import android.util.Log;

/**
 * The vcsp modules' log, tagged with the calling class's name.
 */
public class VCSPMyLog {

    public static void debug(Class<?> cls, String msg) {
        Log.d(cls.getSimpleName(), String.valueOf(msg));
    }

    public static void info(Class<?> cls, String msg) {
        Log.i(cls.getSimpleName(), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), String.valueOf(msg));
    }

    public static void error(Class<?> cls, Throwable e) {
        // The throwable's toString becomes the message, and the throwable is passed on so its
        // stack trace is logged as well.
        Log.e(cls.getSimpleName(), String.valueOf(e), e);
    }

    public static void error(Class<?> cls, String msg, Throwable e) {
        Log.e(cls.getSimpleName(), String.valueOf(msg), e);
    }
}
