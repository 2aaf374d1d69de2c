/*
 * Posts a text status to Weibo, signing in through SSO first when the stored token is not valid.
 * The constructor loads the saved token. share either posts at once through StatusesAPI, or keeps
 * the text in mShareMsg and starts authorization; AuthListener then posts the kept text once a
 * valid token arrives. The hosting Activity must forward onActivityResult so SsoHandler can
 * finish. mListener receives post results, shows optional tips, records an event and sends a
 * "WEIBO_SHARE" local broadcast.
 */
package com.jalsalia.vshhc.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.session.otherplatform.weibo.AccessTokenKeeper;
import com.synerel.sdk.session.otherplatform.weibo.ErrorInfo;
import com.synerel.sdk.session.otherplatform.weibo.Status;
import com.synerel.sdk.session.otherplatform.weibo.StatusesAPI;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.model.cp.ShareResultPropety;

public class WBShare {

    private Context   mContext;
    /**
     * Holds text waiting on authorization. While it is null, the auth callbacks show tips but send
     * no broadcast.
     */
    private String    mShareMsg = null;
    private boolean mToastResult = true;         //  是否 toast 提示分享结果

    /** 微博授权信息  */
    private AuthInfo mWeiboAuth;

    /** 用于发布微博的API */
    private StatusesAPI mStatusesAPI;

    /**
     * 微博授权认证回调
     */
    class AuthListener implements WbAuthListener   {
        @Override
        public void onComplete(final Oauth2AccessToken token) {
            // The new token replaces the one loaded in the constructor, so later share calls on
            // this instance post directly while it stays valid.
            mAccessToken = token;
            if (mAccessToken.isSessionValid()) {
                // 保存 Token
                AccessTokenKeeper.writeAccessToken(mContext, mAccessToken);
                FLowerSupport.showTip(mContext, "授权成功");
                // The kept text is posted with the new token, and its result reaches mListener
                // like a direct post.
                if(mShareMsg != null) {
                    mStatusesAPI = new StatusesAPI(mAccessToken);
                    mStatusesAPI.update(mContext, mShareMsg, null, null, mListener);
                }
            } else {
                FLowerSupport.showTip(mContext, "哎呀，授权失败了，请重新再试一次！");

                if(mShareMsg != null) {
                    Intent localBroadcast = new Intent("WEIBO_SHARE");
                    localBroadcast.putExtra("message_code", 0);
                    LocalBroadcasts.sendLocalBroadcast(localBroadcast);
                }
            }
        }

        @Override
        public void onCancel() {
            FLowerSupport.showTip(mContext, "取消授权");
            if(mShareMsg != null) {
                Intent localBroadcast = new Intent("WEIBO_SHARE");
                localBroadcast.putExtra("message_code", 0);
                LocalBroadcasts.sendLocalBroadcast(localBroadcast);
            }
        }

        @Override
        public void onError(UiError errorMessage) {
            FLowerSupport.showTip(mContext, "哎呀，授权失败了，请重新再试一次！");
            if(mShareMsg != null) {
                Intent localBroadcast = new Intent("WEIBO_SHARE");
                localBroadcast.putExtra("message_code", 0);
                LocalBroadcasts.sendLocalBroadcast(localBroadcast);
            }
        }
    }

    /**
     * Created only on the sign-in path of share. Until then it is null and onActivityResult does
     * nothing.
     */
    private SsoHandler mSsoHandler;

    private Oauth2AccessToken mAccessToken;

    /**
     * 微博 OpenAPI 回调接口。
     */
    private RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // An empty or null response produces no tip, no event and no broadcast.
            if (!TextUtils.isEmpty(response)) {
                // 调用 Status#parse 解析字符串成微博对象
                if (response.startsWith("{\"created_at\"")) {
                    Status.parse(response);
                    if(mToastResult) {
                        FLowerSupport.showTip(mContext, "分享成功！");
                    }

                    ShareResultPropety p = new ShareResultPropety();
                    p.page_origin = ShareManager.pageFrom;
                    p.share_platform_id = "2";
                    p.share_status = "0";
                    p.return_results = response;
                    CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(p));

                    // This success broadcast carries no message_code extra, while every failure
                    // broadcast in this class sets it to 0.
                    LocalBroadcasts.sendLocalBroadcast("WEIBO_SHARE");
                } else {
                    // Any non-empty response not starting with the created_at key counts as
                    // failure. This branch records no event.
                    if(mToastResult) {
                        FLowerSupport.showTip(mContext, "哎呀，分享失败了，请重新再试一次！");
                    }
                    Intent localBroadcast = new Intent("WEIBO_SHARE");
                    localBroadcast.putExtra("message_code", 0);
                    LocalBroadcasts.sendLocalBroadcast(localBroadcast);
                }
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ShareResultPropety p = new ShareResultPropety();
            p.page_origin = ShareManager.pageFrom;
            p.share_platform_id = "2";
            p.share_status = "1";
            // The exception's full string form is recorded, not only its message.
            p.return_results = String.valueOf(e);
            CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(p));

            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            if(mToastResult) {
                // A duplicate post gets its own tip when the parsed error text contains "repeat
                // content". Otherwise the generic failure tip is shown.
                if (info.toString().contains("repeat content")) {
                    FLowerSupport.showTip(mContext, "重复分享");
                } else {
                    FLowerSupport.showTip(mContext, "哎呀，分享失败了，请重新再试一次！");
                }
            }

            Intent localBroadcast = new Intent("WEIBO_SHARE");
            localBroadcast.putExtra("message_code", 0);
            LocalBroadcasts.sendLocalBroadcast(localBroadcast);
        }
    };

    public WBShare(Context context) {
        mContext = context;
        // The token is read once here. share checks it with isSessionValid to choose between
        // posting and signing in.
        mAccessToken = AccessTokenKeeper.readAccessToken(mContext);
    }

    public void share(String shareMsg){
        if(mAccessToken.isSessionValid()) {
            mStatusesAPI = new StatusesAPI(mAccessToken);
            mStatusesAPI.update(mContext, shareMsg, null, null, mListener);
        }else {
            // Only this path stores the text; a direct post leaves mShareMsg as it was.
            mShareMsg = shareMsg;
            // 创建授权认证信息
            mWeiboAuth = new AuthInfo(mContext, BaseConfig.WB_APP_KEY,
                                      DomainTransformer.transform("https://m.mall.example"),
                                      "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            mSsoHandler = new SsoHandler((Activity) mContext);
            mSsoHandler.authorize(new AuthListener());
        }
    }

    /**
     * Turns off only mListener's result tips; authorization tips still show.
     */
    public void setToastResult(boolean flag) {
        mToastResult = flag;
    }

    /**
     * @see {@link Activity#onActivityResult}
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        if (mSsoHandler != null) {
            // Forward each result here so SsoHandler can complete sign-in and call AuthListener.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
