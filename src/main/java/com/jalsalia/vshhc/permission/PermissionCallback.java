/*
 * A no-argument hook that PermissionController runs after the consent screen's OK button.
 */
package com.jalsalia.vshhc.permission;

public interface PermissionCallback {

    public void callback();
}
