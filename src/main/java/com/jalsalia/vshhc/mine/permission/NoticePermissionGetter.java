/*
 * Handles the notification permission by reading whether the app's notifications are enabled
 * instead of runtime grants, and by sending the user to the app settings screen instead of showing
 * a system prompt.
 */
package com.jalsalia.vshhc.mine.permission;

import android.content.Context;

import com.jalsalia.vshhc.base.utils.NotificationsUtils;

import java.util.List;

public class NoticePermissionGetter extends PermissionGetter {

    public NoticePermissionGetter(String permission) {
        super(permission);
    }

    @Override
    public boolean checkPermission(Context context, List<String> permissions) {
        return NotificationsUtils.isNotificationEnabled(context);
    }

    @Override
    public void requestPermission(Context context, List<String> permissions,final OnGrantCallback callback) {
        NotificationsUtils.openAppSetting(context);
    }
}
