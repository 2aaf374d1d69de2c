/*
 * Turns a native event into a cordova.fireDocumentEvent call for the chat page and posts it to run
 * on the web view's thread; a null view drops the event.
 */
package com.jalsalia.vchat2.app.js;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * Raises a document event on the chat page through cordova.js, with its data under "data".
 */
final class JsEvents {
    private JsEvents() {
    }

    static void fire(final WebView webView, String event, Object data) {
        if (webView == null) {
            return;
        }
        // With no data, or data JSONObject cannot take, the page gets an empty object; data 1
        // gives {"data":1}.
        String detail = "{}";
        if (data != null) {
            try {
                detail = new JSONObject().put("data", data).toString();
            } catch (Exception e) {
                detail = "{}";
            }
        }
        // JSONObject.quote makes the event name a JS string literal, escaping quotes and
        // backslashes.
        final String js = "javascript:cordova.fireDocumentEvent(" + JSONObject.quote(event) + "," + detail + ");";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }
}
