/*
 * Handles the callbacks that the WeChat open SDK sends back to the app after a WeChat login or
 * share request. onCreate and onNewIntent pass each incoming intent to the SDK, which calls
 * onResp. For a login response, onResp hands the auth code to the session controller and keeps the
 * activity open until the async callback ends. For a share response, it records a tracking event,
 * sends local broadcasts, answers any pending JavaScript call held in the static soft references,
 * and finishes. reset then clears those references.
 */
package com.jalsalia.vshhc.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cordova.webview.JsCallMessage;
import com.synerel.sdk.cordova.webview.jsmodel.BaseJsResponse;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.otherplatform.control.OtherSessionController;
import com.synerel.sdk.session.otherplatform.weixin.WXAccessToken;
import com.synerel.sdk.session.otherplatform.weixin.WXAccessTokenKeeper;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.ShareManager;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.model.cp.ShareResultPropety;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Taken at construction time and told about the WEIXIN session flag in onDestroy, so session
     * code learns that this entry screen has closed.
     */
    protected SessionController mSessionController = SessionCreator.getSessionController();
    protected MyBroadCastReceiver mLocalBroadCastReceiver;
	private IWXAPI api;
    /**
     * Static so a web page can set them through setJsCallMessage/setBaseJsResponse before the
     * share starts and this new activity can read them later. Soft references can be cleared under
     * memory pressure, and then the JavaScript reply is skipped.
     */
    private static SoftReference<BaseJsResponse> mBaseJsResponseSoftReference;
    private static SoftReference<JsCallMessage> mJsCallMessageSoftReference;
	private WXAccessToken wxAccessToken;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The app id given here must be the registered one, or the SDK cannot match the intent to
		// this app.
		api = WXAPIFactory.createWXAPI(this, BaseConfig.WX_APP_ID, false);

        // handleIntent parses the SDK result from the launch intent and calls back into onReq or
        // onResp on this handler.
        api.handleIntent(getIntent(), this);

        mLocalBroadCastReceiver = new MyBroadCastReceiver();
        // Lets other code close this screen by broadcasting "action_close_wx_entry", which goes
        // through onResult to finish().
        LocalBroadcasts.registerLocalReceiver(mLocalBroadCastReceiver, "action_close_wx_entry");
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in line with the newest result when the activity is reused
        // rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Read before reset() at the end of this method clears the stored JavaScript message that
		// parseToast inspects.
		boolean parseToast = parseToast();
        int result = 0;

		switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = 0;
                // A successful SendAuth response carries a one-time code. Any other successful
                // response is treated as a share.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp auth = (SendAuth.Resp) resp;
                    // The login result arrives asynchronously. Both callbacks end in onResult(),
                    // so the activity stays open until the login call finishes.
                    OtherSessionController.getInstance().wxLogin(auth.code, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object message) {
                            LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS);
                            LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS);
                            onResult();
                        }

                        @Override
                        public void onFailed(VipAPIStatus message) {
                            ToastUtils.showToast(message.getMessage());
                            onResult();
                        }
                    });
                } else {
                    if (parseToast) {
                        ToastUtils.showToast("分享成功");
                    }
                    Intent intent = new Intent("WEIXIN_SHARE");

                    ShareResultPropety shareResultPropety = new ShareResultPropety();
                    shareResultPropety.page_origin = ShareManager.pageFrom;
                    // The platform id depends only on this preference flag, which is read here and
                    // not written in this activity.
                    boolean isfrom = SharePreferencesUtil.getBoolean("is_from_weixin_friend", false);
                    if (isfrom) {
                        shareResultPropety.share_platform_id = "7";
                    } else {
                        shareResultPropety.share_platform_id = "1";
                    }

                    // Status "0" marks success, and return_results holds errCode as text, so it is
                    // "0" on this path.
                    shareResultPropety.share_status = "0";
                    shareResultPropety.return_results = String.valueOf(resp.errCode);
                    CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(shareResultPropety));

                    LocalBroadcasts.sendLocalBroadcast(intent);
                    // The JavaScript caller gets code 1 only when both soft references are still
                    // set and not yet collected. Otherwise the reply is skipped without notice.
                    if (mBaseJsResponseSoftReference != null && mBaseJsResponseSoftReference.get() != null
                            && mJsCallMessageSoftReference != null && mJsCallMessageSoftReference.get() != null) {
                        BaseJsResponse baseJsResponse = mBaseJsResponseSoftReference.get();
                        JsCallMessage jsCallMessage = mJsCallMessageSoftReference.get();
                        baseJsResponse.setCode(1);
                        if (jsCallMessage != null) {
                            jsCallMessage.sendAyncMessage(baseJsResponse);
                        }
                    }

                    LocalBroadcasts.sendLocalBroadcast(new Intent("com.synerel.shop.action_SHARE_FINISH"));
                    VSLog.debug("微信分享成功");
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Cancel also wipes the stored WeChat access token, unlike deny and unknown
                // errors.
                WXAccessTokenKeeper.clear();
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
		
		// ERR_OK is 0, so this block covers only the three failure cases. Here result holds a
		// string resource id for the toast.
		if ((resp.errCode != 0)) {
			if (parseToast) {
				Toast.makeText(this, result, Toast.LENGTH_LONG).show();
			}
            // A failed login only shows the toast and closes. Share failures are also tracked with
            // status "1" and errStr, and broadcast with message_code 0.
            if (!(resp instanceof SendAuth.Resp)) {
                ShareResultPropety shareResultPropety = new ShareResultPropety();
                shareResultPropety.page_origin = ShareManager.pageFrom;
                boolean isfrom = SharePreferencesUtil.getBoolean("is_from_weixin_friend", false);
                if (isfrom) {
                    shareResultPropety.share_platform_id = "7";
                } else {
                    shareResultPropety.share_platform_id = "1";
                }

                shareResultPropety.share_status = "1";
                shareResultPropety.return_results = String.valueOf(resp.errStr);
                CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(shareResultPropety));

                Intent intent = new Intent("WEIXIN_SHARE");
                intent.putExtra("message_code", 0);
                LocalBroadcasts.sendLocalBroadcast(intent);
                if (mBaseJsResponseSoftReference != null && mBaseJsResponseSoftReference.get() != null
                        && mJsCallMessageSoftReference != null && mJsCallMessageSoftReference.get() != null) {
                    BaseJsResponse baseJsResponse = mBaseJsResponseSoftReference.get();
                    JsCallMessage jsCallMessage = mJsCallMessageSoftReference.get();
                    // Code 0 tells the JavaScript side the share failed, the opposite of the 1 set
                    // on success.
                    baseJsResponse.setCode(0);
                    if (jsCallMessage != null) {
                        jsCallMessage.sendAyncMessage(baseJsResponse);
                    }
                }
            }
            LocalBroadcasts.sendLocalBroadcast(new Intent("com.synerel.shop.action_SHARE_FINISH"));
			finish();
		}
        // Runs after every response, including login ones, whose async callback may not have
        // returned yet. The stored JavaScript objects and the page origin are therefore
        // single-use.
        reset();
	}

    private static void reset() {
        //清理缓存
        if (mBaseJsResponseSoftReference != null) {
            // clear() drops the referent, and nulling the field makes the null checks elsewhere
            // short-circuit.
            mBaseJsResponseSoftReference.clear();
            mBaseJsResponseSoftReference = null;
        }
        if (mJsCallMessageSoftReference != null) {
            mJsCallMessageSoftReference.clear();
            mJsCallMessageSoftReference = null;
        }

        // Also empties the page origin that both share tracking events read.
        ShareManager.pageFrom = null;
    }

    //分享成功后是否弹出默认toast
    private boolean parseToast() {
        // Defaults to showing the toast. If a JavaScript message exists, its JSON "toast" field
        // decides, and optBoolean gives false when that key is absent. For example, "{}" hides the
        // toast, while text that is not JSON keeps it shown.
        boolean result = true;
        if (mJsCallMessageSoftReference != null && mJsCallMessageSoftReference.get() != null) {
            JsCallMessage jsCallMessage = mJsCallMessageSoftReference.get();
            if (jsCallMessage != null && !TextUtils.isEmpty(jsCallMessage.message)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsCallMessage.message);
                    result = jsonObject.optBoolean("toast");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Throwable t) {

                }
            }
        }
        return result;
    }

    public static void setJsCallMessage(JsCallMessage jsCallMessage) {
        // Each call replaces the previous pending message. It should be paired with
        // setBaseJsResponse before the share is launched.
        mJsCallMessageSoftReference = new SoftReference<>(jsCallMessage);
    }

    public static void setBaseJsResponse(BaseJsResponse baseJsResponse) {
        mBaseJsResponseSoftReference = new SoftReference<>(baseJsResponse);
    }
	
    /**
     * Protected so subclasses can change what happens when login ends or a close broadcast
     * arrives.
     */
    protected void onResult() {
    	finish();
    }

    protected class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action even though the receiver is registered for only this one, so other
            // intents are ignored.
            if ("action_close_wx_entry".equals(intent.getAction())) {
                onResult();
            }
        }

    }

    @Override
    protected void onDestroy() {
        LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
        super.onDestroy();
        // The session callback runs after super.onDestroy(), once the activity is torn down.
        if (mSessionController != null) {
            mSessionController.sessionCallback(SessionFlag.WEIXIN);
        }
    }
}
