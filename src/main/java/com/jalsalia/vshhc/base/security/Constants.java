/*
 * Holds two static lookup tables keyed by Android permission-group names, each with the same nine
 * groups. One maps a group to a Chinese display label. The other maps it to one representative
 * permission, used when checking that group. Both are filled once by the static initializers when
 * the class loads, and both are public and mutable.
 */
package com.jalsalia.vshhc.base.security;

import android.Manifest;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static Map<String, String> permissionGroupName = new HashMap<String, String>();
    /**
     * SecurityUtils reads the PHONE entry here, READ_PHONE_STATE, to gate its identifier, network
     * and sensor lookups. Looking up a group that is not in the map returns null.
     */
    public static Map<String, String> getPermissionOfGroup = new HashMap<String, String>();

    static {
        permissionGroupName.put(Manifest.permission_group.LOCATION, "位置信息");
        permissionGroupName.put(Manifest.permission_group.STORAGE, "存储空间");
        permissionGroupName.put(Manifest.permission_group.PHONE, "电话");
        permissionGroupName.put(Manifest.permission_group.CAMERA, "相机");
        permissionGroupName.put(Manifest.permission_group.SMS, "短信");
        permissionGroupName.put(Manifest.permission_group.CALENDAR, "日程");
        permissionGroupName.put(Manifest.permission_group.CONTACTS, "联系人通讯录");
        permissionGroupName.put(Manifest.permission_group.MICROPHONE, "录音");
        permissionGroupName.put(Manifest.permission_group.SENSORS, "传感器");
    }

    static {
        // Each group maps to exactly one permission, which stands for the whole group; for
        // example, CALENDAR resolves to WRITE_CALENDAR, not READ_CALENDAR.
        getPermissionOfGroup.put(Manifest.permission_group.CALENDAR, Manifest.permission.WRITE_CALENDAR);
        getPermissionOfGroup.put(Manifest.permission_group.CAMERA, Manifest.permission.CAMERA);
        getPermissionOfGroup.put(Manifest.permission_group.CONTACTS, Manifest.permission.WRITE_CONTACTS);
        getPermissionOfGroup.put(Manifest.permission_group.LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        getPermissionOfGroup.put(Manifest.permission_group.MICROPHONE, Manifest.permission.RECORD_AUDIO);
        getPermissionOfGroup.put(Manifest.permission_group.PHONE, Manifest.permission.READ_PHONE_STATE);
        getPermissionOfGroup.put(Manifest.permission_group.SENSORS, Manifest.permission.BODY_SENSORS);
        getPermissionOfGroup.put(Manifest.permission_group.SMS, Manifest.permission.RECEIVE_SMS);
        getPermissionOfGroup.put(Manifest.permission_group.STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
