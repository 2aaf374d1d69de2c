/*
 * Holds a Weibo token for posting, but update posts nothing: it hands the listener a
 * WeiboException at once, on the calling thread.
 */
package com.synerel.sdk.session.otherplatform.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 发布微博。微博分享在这里是不分享的替身：不发布，回调一个异常，调用方按分享失败处理。
 */
public class StatusesAPI {

    private final Oauth2AccessToken mAccessToken;

    public StatusesAPI(Oauth2AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * 发布一条文字微博
     */
    public void update(Context context, String content, String lat, String lon, RequestListener listener) {
        // The message is itself a JSON error body, so ErrorInfo.parse on it gives error_code "-1"
        // and request "statuses/update".
        listener.onWeiboException(new WeiboException(
                "{\"error\":\"weibo share is not available\",\"error_code\":\"-1\",\"request\":\"statuses/update\"}"));
    }
}
