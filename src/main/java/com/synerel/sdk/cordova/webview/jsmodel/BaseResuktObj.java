package com.synerel.sdk.cordova.webview.jsmodel;

/**
 * An API answer handed to the page as it came: code and data.
 */
public class BaseResuktObj {
    public int code;
    public Object data;
    public String msg;
}
