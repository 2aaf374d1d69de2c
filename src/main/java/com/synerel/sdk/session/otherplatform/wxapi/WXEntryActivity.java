/*
 * Receives the responses that the WeChat SDK routes back to the app and turns an auth result into
 * a server login. onCreate and onNewIntent both pass the incoming intent to the IWXAPI, which
 * calls back onResp. onResp picks a tip string from the error code and shows it. It then either
 * finishes at once or, for a successful auth response, sends the auth code through
 * OtherSessionController and finishes from onResult when that call answers. Every destroy of the
 * activity reports the WeChat flag to the session controller.
 */
package com.synerel.sdk.session.otherplatform.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.otherplatform.control.OtherSessionController;
import com.synerel.sdk.session.otherplatform.weixin.WXAccessToken;
import com.synerel.sdk.session.otherplatform.weixin.WXAccessTokenKeeper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * on this instance.
     */
    private IWXAPI api;

    /**
     * Fetched when the activity object is built and used by onDestroy.
     */
    protected SessionController mSessionController = SessionCreator.getSessionController();
    
    private WXAccessToken wxAccessToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BaseConfig.WX_APP_ID, false);
        // handleIntent parses the WeChat extras and calls onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent() matches the newest delivery when the running
		// instance is reused instead of recreated.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq request) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Holds a string resource id; every branch of the switch assigns it, so the zero start
		// value never reaches getString.
		int result = 0;
		
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
            result = R.string.errcode_success;
            // Only auth responses start the server login. For an auth response the activity stays
            // open until a login callback reaches onResult.
            if(resp instanceof SendAuth.Resp) {
            	SendAuth.Resp response = (SendAuth.Resp) resp;
            	// This progress indicator is hidden in onResult on both the success path and the
            	// failure path.
            	SessionSupport.showProgress(WXEntryActivity.this);
            	OtherSessionController.getInstance().wxLogin(response.code, new VipAPICallback() {
					@Override
					public void onSuccess(Object data) {
						// Sends the WeChat-specific broadcast first and then the generic
						// other-platform one, so listeners of either action hear about the login.
						LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_WEIXIN_LOGIN_SUCCESS);
						LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_OTHER_LOGIN_SUCCESS);
						onResult();
					}

					@Override
					public void onFailed(VipAPIStatus apiStatus) {
						// A failed login still goes through onResult, which hides the progress and
						// closes, and then the server's status message is shown as a toast.
						onResult();
						ToastUtils.showToast(apiStatus.getMessage());
					}
				});
            }
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
            // A cancel clears whatever WeChat access token WXAccessTokenKeeper has stored.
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

		// The tip is shown for every response, including an auth success whose server login has
		// not answered yet; for example, ERR_AUTH_DENIED shows errcode_deny and then finishes
		// below.
		SessionSupport.showTip(this, getString(result));
		
		// An auth success does not finish here. onResult does that after hiding the progress shown above.
		if(resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
			finish();
		}
	}
	
	/**
	 * Shared end point of both wxLogin callbacks: hides the progress that onResp showed and closes
	 * the activity.
	 */
	protected void onResult() {
		SessionSupport.hideProgress(WXEntryActivity.this);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Runs after super.onDestroy on every destroy, whichever branch of onResp or onResult
        // finished the activity.
        mSessionController.sessionCallback(SessionFlag.WEIXIN);
	}
}
