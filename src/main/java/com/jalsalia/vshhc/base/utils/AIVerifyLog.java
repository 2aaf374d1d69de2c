/*
 * Exposes a static log call p(String) whose body is empty, so every call returns without output.
 */
package com.jalsalia.vshhc.base.utils;

public class AIVerifyLog {

    private static final String TAG = "AIVerify";

    public static void p(String log) {
    }
}
