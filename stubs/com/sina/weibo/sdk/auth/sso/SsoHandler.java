// Stands in for com.sina.weibo.sdk.auth.sso.SsoHandler of the old Weibo SDK (4.x), which the served
// Weibo core 11.11.1 no longer holds. Weibo sign-in is a sign-in service: this stand-in answers
// "not signed in" to every authorize call.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class SsoHandler {

    private final Activity mActivity;

    public SsoHandler(Activity activity) {
        mActivity = activity;
    }

    /**
     * No Weibo client or web authorization here: the listener hears at once that nobody signed in.
     */
    public void authorize(WbAuthListener listener) {
        listener.onError(new UiError(-1, "weibo sign-in is not available",
                "no weibo authorization for " + mActivity.getPackageName()));
    }

    /**
     * Nothing was started, so no result belongs to this handler.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
