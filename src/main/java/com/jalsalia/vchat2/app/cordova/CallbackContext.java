/*
 * Wraps one page callback id and forwards results for it to the owning CordovaWebView; once a
 * result without keep-callback has been sent, every later result for this context is dropped.
 */
package com.jalsalia.vchat2.app.cordova;

import org.apache.cordova.PluginResult;
import org.json.JSONObject;

/**
 * Sends a plugin's result back to the page for one callback id.
 */
public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void sendPluginResult(PluginResult pluginResult) {
        // The check and the update share the lock, so two threads cannot both send a final result;
        // the send itself runs outside the lock.
        synchronized (this) {
            if (finished) {
                return;
            }
            // A result with keepCallback true leaves the context open, so updates can precede one
            // final success or error.
            finished = !pluginResult.getKeepCallback();
        }
        webView.sendPluginResult(pluginResult, callbackId);
    }

    public void success(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(int message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(int message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }
}
