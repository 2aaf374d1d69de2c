package com.synerel.sdk.cordova.webview;

import com.google.gson.Gson;
import com.synerel.sdk.cordova.webview.jsmodel.JsService;

/**
 * One bridge call of a page: the event (e.g. "api:service"), the service named after its dot,
 * the message the page sent, the URL of the page that sent it, and the client that answers it later.
 */
public class JsCallMessage {
    public String eventName;
    public String serviceName;
    public String message;
    public String url;
    public JsService service;
    public RouterWebChromeClient client;

    public JsCallMessage(String eventName, String serviceName) {
        this.eventName = eventName;
        this.serviceName = serviceName;
    }

    /** Answers the page later through hybrid.nativeCallback, keyed by the event. */
    public void sendAyncMessage(String result) {
        if (client != null) {
            client.callJs(result, eventName, null);
        }
    }

    public void sendAyncMessage(Object response) {
        sendAyncMessage(new Gson().toJson(response));
    }
}
