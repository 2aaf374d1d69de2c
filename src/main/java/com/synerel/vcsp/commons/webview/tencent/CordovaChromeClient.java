package com.synerel.vcsp.commons.webview.tencent;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;

/**
 * Takes the page's {@code gap:} prompts as plugin calls and hands page titles to the host.
 */
public class CordovaChromeClient extends WebChromeClient {
    protected final CordovaInterface cordova;
    protected final CordovaWebView appView;

    public CordovaChromeClient(CordovaInterface cordova, CordovaWebView view) {
        this.cordova = cordova;
        this.appView = view;
    }

    /**
     * prompt(argsJson, "gap:" + JSON.stringify([service, action, callbackId])) runs the call when the
     * prompting frame's URL may use the bridge ({@link CordovaWebView#shouldAllowBridgeAccess}).
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (defaultValue != null && defaultValue.startsWith("gap:")) {
            try {
                JSONArray array = new JSONArray(defaultValue.substring(4));
                if (appView.shouldAllowBridgeAccess(url)) {
                    appView.exec(array.getString(0), array.getString(1), array.getString(2), message);
                    result.confirm("");
                } else {
                    result.cancel();
                }
            } catch (Exception e) {
                result.cancel();
            }
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (cordova != null) {
            cordova.onReceiveTitle(view, title);
        }
    }
}
