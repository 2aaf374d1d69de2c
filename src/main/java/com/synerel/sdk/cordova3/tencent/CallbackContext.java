/*
 * Pairs one callback id with its web view and sends results for that id. After a result without
 * keepCallback, the context counts as finished and later results are dropped. The success and
 * error helpers wrap their message in an OK or ERROR PluginResult and use the same path.
 */
package com.synerel.sdk.cordova3.tencent;

import com.synerel.vcsp.commons.webview.tencent.PluginResult;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a plugin's results back to the page for one callback id.
 */
public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;
    /**
     * Set once a result without keepCallback has been sent and never cleared, so one context gives
     * at most one final answer.
     */
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void sendPluginResult(org.apache.cordova.PluginResult pluginResult) {
        // The check and the set share the lock, so two threads can't both send a final result; the
        // send itself runs outside the lock.
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = !pluginResult.getKeepCallback();
        }
        webView.sendPluginResult(pluginResult, callbackId);
    }

    public void success(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(JSONArray message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success() {
        sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    public void error(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }
}
