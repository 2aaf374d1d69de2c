/*
 * Holds process-wide SDK settings in one static instance reached through self(), with plain
 * getters and setters over mutable fields and no validation in the setters. Two getters fill in
 * their value when it is empty: the warehouse falls back to a fixed literal, and the app version
 * is read from the package's versionName when first needed.
 */
package com.synerel.vcsp.common.utils;

import android.text.TextUtils;

public class VCSPSdkConfig {
    private String api_key;

    private String api_secret;

    private String appName;
    private String mid;

    private String app_version;

    private String warehouse;

    public String umenId;

    private String user_id;

    public String getWarehouse() {
        // An empty or null warehouse is replaced with the default and kept, so later calls return
        // it without the fallback running again.
        if (TextUtils.isEmpty(warehouse)) {
            warehouse = "VIP_NH";
        }
        return warehouse;
    }

    private static final VCSPSdkConfig self = new VCSPSdkConfig();

    private boolean debug = false;

    public static VCSPSdkConfig self() {
        return self;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getApi_secret() {
        return api_secret;
    }

    public void setApi_secret(String api_secret) {
        this.api_secret = api_secret;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getApp_version() {
        // Requires VCSPCommonsConfig's context to be set. If the lookup gives null or "", the
        // field stays empty and the lookup runs again on the next call.
        if (TextUtils.isEmpty(app_version)) {
            app_version = VCSPSDKUtils.getAppversionCode(VCSPCommonsConfig.getContext());
        }
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getUmenId() {
        return umenId;
    }

    public void setUmenId(String umenId) {
        this.umenId = umenId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String standbyId = "";

    public String getStandbyId() {
        return standbyId;
    }

    /**
     * Returns the shared instance, not this; the two are the same object whenever this method is
     * called through self().
     */
    public VCSPSdkConfig setStandbyId(String standbyId) {
        this.standbyId = standbyId;
        return self();
    }
}
