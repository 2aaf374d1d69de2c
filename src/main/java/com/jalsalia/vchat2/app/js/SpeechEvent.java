package com.jalsalia.vchat2.app.js;

import com.tencent.smtt.sdk.WebView;

/**
 * Tells the chat page about speech input: the permission answer, results and the speech's start,
 * end and errors.
 */
public class SpeechEvent {
    private final WebView webView;

    public SpeechEvent(WebView webView) {
        this.webView = webView;
    }

    public void onCheckPermissionEvent(boolean granted) {
        JsEvents.fire(webView, "speechPermission", granted ? 1 : 0);
    }

    public void onBeginOfSpeechEvent() {
        JsEvents.fire(webView, "speechBegin", null);
    }

    public void onResultEvent(String result) {
        JsEvents.fire(webView, "speechResult", result);
    }

    public void onEndOfSpeechEvent() {
        JsEvents.fire(webView, "speechEnd", null);
    }

    public void onErrorSpeechEvent(String error) {
        JsEvents.fire(webView, "speechError", error);
    }
}
