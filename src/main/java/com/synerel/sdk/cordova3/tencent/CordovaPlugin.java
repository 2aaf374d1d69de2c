/*
 * Base for native plugins. PluginManager sets id and calls initialize once, then calls execute for
 * each page call. The string form parses the raw JSON arguments and passes them to the JSONArray
 * form, which subclasses override and which returns false here.
 */
package com.synerel.sdk.cordova3.tencent;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A native service the page calls by name.
 */
public class CordovaPlugin {
    public String id;
    public CordovaWebView webView;
    public CordovaInterface cordova;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        // Malformed argument text throws JSONException, which PluginManager answers with
        // JSON_EXCEPTION.
        return execute(action, new JSONArray(rawArgs), callbackContext);
    }

    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onDestroy() {
    }
}
