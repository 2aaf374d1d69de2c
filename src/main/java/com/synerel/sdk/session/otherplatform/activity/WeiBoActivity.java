/*
 * Runs Weibo authorization as soon as it is created. On success it logs into the session with the
 * token's uid and access token and sends local broadcasts; a login failure shows the error as a
 * toast. The activity finishes right after the auth callback whatever the outcome, and onDestroy
 * then reports SessionFlag.WEIBO to the session controller. Activity results are forwarded to
 * WBAuth so that SSO can complete.
 */
package com.synerel.sdk.session.otherplatform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.otherplatform.control.OtherSessionController;
import com.synerel.sdk.session.otherplatform.weibo.WBAuth;
import com.synerel.sdk.session.otherplatform.weibo.WBAuthCallback;

public class WeiBoActivity extends Activity {

    protected WBAuth mWBAuth;
    protected  SessionController mSessionController;


    public WeiBoActivity() {
        super();
        // The controller is taken in the constructor, before onCreate, and is used later in
        // onDestroy.
        mSessionController = SessionCreator.getSessionController();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWBAuth = new WBAuth(this, new WBAuthCallback() {
            @Override
            public void callback(boolean isSuccess, Oauth2AccessToken accessToken) {
                if (isSuccess) {
                    // finish() runs right after wbLogin is called, not inside its callbacks.
                    OtherSessionController.getInstance().wbLogin(accessToken.getUid(),
                            accessToken.getAccessToken(), new VipAPICallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    // A Weibo-specific success broadcast is sent first, then the
                                    // generic other-platform one.
                                    LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_WEIBO_LOGIN_SUCCESS);
                                    LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS);
                                }

                                @Override
                                public void onFailed(VipAPIStatus error) {
                                    ToastUtils.showToast(error.getMessage());
                                }
                            });
                }
                WeiBoActivity.this.finish();
            }
        });
        mWBAuth.start();
    }

    protected void onResult() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the SsoHandler started by WBAuth never receives the
        // authorization result.
        mWBAuth.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including after a failed or cancelled authorization.
        mSessionController.sessionCallback(SessionFlag.WEIBO);
    }
}
