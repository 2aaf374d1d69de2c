package com.jalsalia.vchat2.app.cordova;

import org.json.JSONArray;

/**
 * The arguments of a page's call, read by position (Cordova's own reader).
 */
public class CordovaArgs extends org.apache.cordova.CordovaArgs {
    public CordovaArgs(JSONArray args) {
        super(args);
    }
}
