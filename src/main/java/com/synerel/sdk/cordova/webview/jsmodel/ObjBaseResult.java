package com.synerel.sdk.cordova.webview.jsmodel;

/**
 * An API answer handed to the page: code and data.
 */
public class ObjBaseResult {
    public int code;
    public Object data;
}
