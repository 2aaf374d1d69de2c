/*
 * Keeps the current PermissionController in a static field: shown() replaces it and opens the
 * consent screen, and callBack() forwards to it; both methods are synchronized on the class.
 */
package com.jalsalia.vshhc.permission;

import android.content.Context;

public class PermissionNotifier {

    private static PermissionController sPermissionController;

    synchronized public static void shown(Context context, PermissionCallback callback) {
        sPermissionController = PermissionController.create(callback);
        sPermissionController.start(context);
    }

    synchronized public static void callBack() {
        if (sPermissionController != null) {
            sPermissionController.onCallback();
        }
    }
}
