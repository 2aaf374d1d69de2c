package com.synerel.sdk.cordova.webview.jsmodel;

/**
 * Whether the app may show notifications: 1 yes, 0 no.
 */
public class JsAppAllowNotification {
    private int allowed;

    public void setAllowed(int allowed) {
        this.allowed = allowed;
    }
}
