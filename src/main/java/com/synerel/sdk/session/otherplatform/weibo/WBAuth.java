/*
 * Handles Weibo OAuth for one Context. The constructor loads the saved token, and start() reports
 * it at once if it is still valid; otherwise it runs SSO authorization through AuthListener. A
 * valid new token is saved and reported with true, while cancel, error or an invalid token is
 * reported with false. The host activity must forward onActivityResult for SSO to finish. logout
 * revokes the token on the server and then clears the stored and in-memory copies.
 */
package com.synerel.sdk.session.otherplatform.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.session.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WBAuth {

    /**
     * 认证后的 AccessToken
     */
    private Oauth2AccessToken mAccessToken;

    private Context mContext;
    
    private WBAuthCallback mWBAuthCallback;

    private SsoHandler mSsoHandler;

    public WBAuth(Context c, WBAuthCallback callback) {
        mContext = c;
        mWBAuthCallback = callback;
        // start() calls isSessionValid on this token without a null check.
        mAccessToken = AccessTokenKeeper.readAccessToken(mContext);
    }

    public void start() {
        if (mAccessToken.isSessionValid()) {
            mWBAuthCallback.callback(true, mAccessToken);
        } else {
            // The cast requires the Context to be an Activity; any other Context throws
            // ClassCastException.
            mSsoHandler = new SsoHandler((Activity) mContext);
            mSsoHandler.authorize(new AuthListener());
        }
    }

    /**
     * 注销当前授权，成功后清空 Token
     */
    public void logout() {
        // With no valid token, logout returns at once and notifies nothing.
        if (null == mAccessToken) {
            return;
        }
        if (!mAccessToken.isSessionValid()) {
            return;
        }
        LogoutAPI mLogoutAPI = new LogoutAPI(mAccessToken);
        // A successful logout clears the in-memory token and the copy saved by AccessTokenKeeper.
        mLogoutAPI.logout(mContext, new RequestListener() {
            @Override
            public void onComplete(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // For example, {"result":"true"} clears the token, while
                        // {"result":"false"} keeps it. A missing "result" or "error_code" key
                        // throws JSONException, which is caught and leaves the token unchanged.
                        if (obj.isNull("error")) { // error参数不存在时才认为注销成功
                            String value = obj.getString("result");
                            if ("true".equalsIgnoreCase(value)) {
                                // 清空当前 Token
                                mAccessToken = null;
                                AccessTokenKeeper.clear(mContext);
                            }
                        } else if (obj.getString("error_code").equals("21317")) {
                            mAccessToken = null;
                            AccessTokenKeeper.clear(mContext);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    class AuthListener implements WbAuthListener {
        @Override
        public void onComplete(final Oauth2AccessToken token) {
            // The new token replaces the field even when it is invalid, and it is passed on to the
            // callback either way.
            mAccessToken = token;
            if (mAccessToken.isSessionValid()) {
                // The token is saved only when it is valid, so the next WBAuth can skip SSO.
                AccessTokenKeeper.writeAccessToken(mContext, mAccessToken);
                mWBAuthCallback.callback(true, mAccessToken);
                SessionSupport.showTip(mContext, "授权成功");
            } else {
                mWBAuthCallback.callback(false, mAccessToken);
                SessionSupport.showError(mContext, mContext.getString(R.string.session_weibo_auth_fail_retry_toast));
            }
        }

        @Override
        public void onCancel() {
            // The token passed here is whatever mAccessToken currently holds, usually the invalid
            // one read at construction.
            mWBAuthCallback.callback(false, mAccessToken);
            SessionSupport.showTip(mContext, mContext.getString(R.string.session_weibo_auth_cancel_toast));
        }

        @Override
        public void onError(UiError errorMessage) {
            mWBAuthCallback.callback(false, mAccessToken);
            SessionSupport.showError(mContext, mContext.getString(R.string.session_weibo_auth_fail_retry_toast));
        }
    }
}
