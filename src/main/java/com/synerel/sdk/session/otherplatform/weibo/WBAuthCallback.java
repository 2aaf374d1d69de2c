/*
 * Single-method callback that delivers the success flag and the resulting Oauth2AccessToken
 * together.
 */
package com.synerel.sdk.session.otherplatform.weibo;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博授权结果回调
 */
public interface WBAuthCallback {
    void callback(boolean isSuccess, Oauth2AccessToken accessToken);
}
