// Stands in for com.sina.weibo.sdk.share.WbShareHandler of the old Weibo SDK (4.x), which the served Weibo core
// 11.11.1 no longer holds. Sharing is a plain stand-in: Weibo is not on this device, so nothing is sent.
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    /** Weibo is not installed: the message goes nowhere. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }
}
