/*
 * Cordova's PluginResult under this package's name, with the same constructors. The status,
 * encoding and keepCallback all come from the Cordova class unchanged, so CordovaWebView's message
 * queue can take it.
 */
package com.synerel.vcsp.commons.webview.tencent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A plugin's answer to one call; the encoding is Cordova's own.
 */
public class PluginResult extends org.apache.cordova.PluginResult {

    /**
     * Status is the nested enum inherited from the Cordova class.
     */
    public PluginResult(Status status) {
        super(status);
    }

    public PluginResult(Status status, String message) {
        super(status, message);
    }

    public PluginResult(Status status, JSONObject message) {
        super(status, message);
    }

    public PluginResult(Status status, JSONArray message) {
        super(status, message);
    }

    public PluginResult(Status status, boolean message) {
        super(status, message);
    }

    public PluginResult(Status status, int message) {
        super(status, message);
    }
}
