package com.jalsalia.vchat2.bean;

/**
 * The permissions a request code needs and the text that sends the user to the settings.
 */
public class PermissionData {
    private final String[] needPermissions;
    private final int toSettingString;

    public PermissionData(String[] needPermissions, int toSettingString) {
        this.needPermissions = needPermissions;
        this.toSettingString = toSettingString;
    }

    public String[] getNeedPermissions() {
        return needPermissions;
    }

    public int getToSettingString() {
        return toSettingString;
    }
}
