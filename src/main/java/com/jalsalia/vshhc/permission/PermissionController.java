/*
 * Pairs one PermissionCallback with the consent screen: start() launches
 * PermissionNotifierActivity, and onCallback() runs the stored callback at most once, then drops
 * it so later calls do nothing.
 */
package com.jalsalia.vshhc.permission;

import android.content.Context;
import android.content.Intent;

public class PermissionController {

    private PermissionCallback mCallback;

    private PermissionController(PermissionCallback callback) {
        this.mCallback = callback;
    }

    public static PermissionController create(PermissionCallback callback) {
        return new PermissionController(callback);
    }

    public void start(Context context) {
        Intent intent = new Intent(context, PermissionNotifierActivity.class);
        context.startActivity(intent);
    }

    public void onCallback() {
        if (mCallback != null) {
            mCallback.callback();
        }
        mCallback = null;
    }
}
