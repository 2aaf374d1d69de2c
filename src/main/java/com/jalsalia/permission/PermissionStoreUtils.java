/*
 * Reads and writes one boolean per permission key in the private preferences file named by
 * PermissionModel.PERMISSION_STORE; a key never saved reads as false.
 */
package com.jalsalia.permission;

import android.content.Context;

/**
 * Remembers which permissions the user has refused once (store PermissionModel.PERMISSION_STORE).
 */
public class PermissionStoreUtils {

    public static boolean getPermissionDefine(Context context, String key) {
        return context.getSharedPreferences(PermissionModel.PERMISSION_STORE, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void savePermissionDefine(Context context, String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences(PermissionModel.PERMISSION_STORE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
