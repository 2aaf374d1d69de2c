/*
 * Holds the app and user details that app:info reports to a page. Fields are filled through
 * setters, and only name, version, warehouse and usertoken have getters, so those four are the
 * only ones other code can read back directly.
 */
package com.synerel.sdk.cordova.webview.jsmodel;

/**
 * What app:info tells a page about the app and the signed-in user.
 */
public class JsAppInfo {
    private String app_name;
    private String app_version;
    private String app_resolution;
    private String userAgent;
    private String deviceId;
    private String warehouse;
    private String usertoken;
    private String secret;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    /**
     * Resolution, user agent, device id and secret have setters but no getter in this class, so
     * they are written here and read only through whatever turns the object into the page's data.
     */
    public void setApp_resolution(String app_resolution) {
        this.app_resolution = app_resolution;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
