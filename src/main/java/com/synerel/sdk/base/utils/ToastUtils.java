/*
 * Queues toasts on the main-thread handler; the overload that takes a code skips successful
 * answers.
 */
package com.synerel.sdk.base.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.synerel.sdk.base.BaseApplication;

/**
 * Toasts from any thread; empty messages show nothing.
 */
public class ToastUtils {

    public static void showToast(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(BaseApplication.getAppContext().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * An API answer's message; code 200 (success) shows nothing, as in the app's ToastUtils.
     */
    public static void showToast(int code, String message) {
        // Any code but 200 shows the message, which shows nothing if it is empty.
        if (code != 200) {
            showToast(message);
        }
    }

    public static void showLongToast(CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(BaseApplication.getAppContext().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Posting lets callers on any thread show a toast; even on the main thread the toast
        // appears after the current work finishes.
        BaseApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so no activity is needed.
                Toast.makeText(BaseApplication.getAppContext(), message, duration).show();
            }
        });
    }
}
