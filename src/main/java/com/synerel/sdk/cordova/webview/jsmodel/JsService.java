package com.synerel.sdk.cordova.webview.jsmodel;

/**
 * An api:service call: the API path, GET or POST, its parameters and whether it needs the user.
 */
public class JsService {
    private String service;
    private String type;
    private Object data;
    private boolean authorize;
    private String className;
    private String serviceImp;

    public String getService() {
        return service;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public boolean isAuthorize() {
        return authorize;
    }

    public String getClassName() {
        return className;
    }

    public String getServiceImp() {
        return serviceImp;
    }
}
