/*
 * Wraps a Weibo token for logout, but logout revokes nothing: it hands the listener a
 * WeiboException at once, on the calling thread, and the message names the token's uid.
 */
package com.synerel.sdk.session.otherplatform.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 注销微博授权。微博登录在这里是不登录的替身（见 stubs/com/sina/weibo/sdk/auth/sso/SsoHandler），
 * 没有可注销的授权：回调一个异常，调用方保留它的 Token。
 */
public class LogoutAPI {

    private final Oauth2AccessToken mAccessToken;

    public LogoutAPI(Oauth2AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    public void logout(Context context, RequestListener listener) {
        // The token must be non-null, since its uid is read to build the message.
        listener.onWeiboException(new WeiboException("weibo sign-in is not available: nothing to revoke for uid " + mAccessToken.getUid()));
    }
}
