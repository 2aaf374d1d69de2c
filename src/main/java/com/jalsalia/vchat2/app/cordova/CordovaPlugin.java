/*
 * Base class for the page's native services: CordovaWebView sets serviceName and calls initialize
 * once when it creates the plugin, then passes each page call to execute; subclasses override the
 * hooks they need.
 */
package com.jalsalia.vchat2.app.cordova;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A native service of the chat page.
 */
public class CordovaPlugin {
    public CordovaInterface cordova;
    public CordovaWebView webView;
    public String serviceName;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        // Parses the raw text as a JSON array, so an argument string that is not an array throws
        // JSONException, which exec reports as a JSON error.
        return execute(action, new CordovaArgs(new JSONArray(rawArgs)), callbackContext);
    }

    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // false means the action is unknown; exec then answers INVALID_ACTION.
        return false;
    }

    /** null: no opinion; the page's requests pass unless a plugin says false. */
    public Boolean shouldAllowRequest(String url) {
        return null;
    }

    public Boolean shouldAllowBridgeAccess(String url) {
        return null;
    }

    public Boolean shouldAllowNavigation(String url) {
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onDestroy() {
    }
}
