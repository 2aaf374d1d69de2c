package com.jalsalia.vchat2.app.js;

import com.jalsalia.vchat2.app.IBaseWebViewActivity;

/**
 * Tells the chat page about the chat link, messages, photos and the back key.
 */
public class VChatEvent {
    private final IBaseWebViewActivity activity;

    public VChatEvent(IBaseWebViewActivity activity) {
        this.activity = activity;
    }

    public void onConnectingEvent() {
        JsEvents.fire(activity.getWebView(), "vchatConnecting", null);
    }

    public void onFinishConnectEvent() {
        JsEvents.fire(activity.getWebView(), "vchatConnected", null);
    }

    public void onErrorConnectEvent() {
        JsEvents.fire(activity.getWebView(), "vchatConnectError", null);
    }

    /** One message of the chat socket, as its JSON text. */
    public void onChatEvent(String message) {
        JsEvents.fire(activity.getWebView(), "vchatMessage", message);
    }

    /** A chosen photo, base64 JPEG. */
    public void onPhotoEvent(String base64Data) {
        JsEvents.fire(activity.getWebView(), "vchatPhoto", base64Data);
    }

    public void onBackClickEvent() {
        JsEvents.fire(activity.getWebView(), "vchatBack", null);
    }
}
