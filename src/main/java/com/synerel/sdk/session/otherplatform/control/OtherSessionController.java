/*
 * Starts WeChat or Weibo login and reports the outcome to one stored SessionCallback. The two
 * start methods save the callback and answer at once if a session already exists; otherwise they
 * hand off to the WeChat SDK or the flow from OtherSessionCreator. wxLogin and wbLogin exchange
 * the platform credential through SessionController.otherLogin, mark the returned UserEntity, save
 * it with UserEntityKeeper, and pass it on. sessionCallback then delivers the saved user to the
 * stored callback. It does not run on its own after a successful start, so some other code must
 * call it.
 */
package com.synerel.sdk.session.otherplatform.control;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.OtherSessionCreator;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.otherplatform.weixin.WXAuth;

public class OtherSessionController {

	/**
	 * Only one pending callback is held, so a second start call replaces the first before it
	 * fires.
	 */
	protected SessionCallback mSessionCallback;
	protected SessionController mSessionController = SessionCreator.getSessionController();

	/**
	 * Returns whatever OtherSessionCreator supplies, so that class decides the instance.
	 */
	public static OtherSessionController getInstance() {
		return OtherSessionCreator.getOtherSessionController();
	}

	/**
	 * 微信登录
	 */
	public void startWeiXinLogin(Context context, SessionCallback callback) {
		this.mSessionCallback = callback;
		if (isLogin()) {
			sessionCallback();
		} else {
			WXAuth wxAuth = new WXAuth(context);
        	// A true result only means the request went out. The callback stays pending until
        	// sessionCallback is called later.
        	boolean isStart = wxAuth.start(); 
        	if (!isStart) {
        		// 如果用户没安装微信，则提示安装
        		if (!WXAuth.isWXAppInstalled(context)) {
            		ToastUtils.showToast(context.getString(R.string.session_weixin_notinstall_toast));
    			} else{
    				ToastUtils.showToast(context.getString(R.string.session_weixin_login_fail_toast));
    			}
        		// On failure the callback still fires, with whatever UserEntityKeeper currently
        		// holds.
        		sessionCallback();
        	}
		}
	}
	
	public void startWeiBoLogin(Context context, SessionCallback callback) {
		this.mSessionCallback = callback;
		if (isLogin()) {
			sessionCallback();
		} else {
			// The callback fires only when something later calls sessionCallback.
			OtherSessionCreator.getOtherSessionFlow().enterWeiBoLogin(context);
		}
	}
	
	public void wxLogin(String code, final VipAPICallback callback){
		// The WeChat exchange sends only the code, with a null uid.
		mSessionController.otherLogin("WEIXIN", null, code, new VipAPICallback() {
			@Override
			public void onSuccess(Object data) {
				// The cast assumes otherLogin returns a UserEntity on success.
				UserEntity result = (UserEntity) data;
	        	result.setAuto(true);
	        	result.setType(SessionFlag.WEIXIN);
	        	// The timestamp is recorded with the saved user before it is written, so it marks
	        	// when the login was stored.
	        	result.setSaveTime(System.currentTimeMillis());
	        	UserEntityKeeper.writeAccessToken(result);
				callback.onSuccess(data);
			}
			@Override
			public void onFailed(VipAPIStatus data) {
				callback.onFailed(data);
			}
		});
	}

	public void wbLogin(String uid, String token, final VipAPICallback callback){
		mSessionController.otherLogin(OtherSessionFlag.WEIBO, uid, token, new VipAPICallback() {
			@Override
			public void onSuccess(Object data) {
				UserEntity result = (UserEntity) data;
				result.setAuto(true);
				result.setType(SessionFlag.WEIBO);
				result.setSaveTime(System.currentTimeMillis());
				UserEntityKeeper.writeAccessToken(result);
				callback.onSuccess(data);
			}
			@Override
			public void onFailed(VipAPIStatus data) {
				callback.onFailed(data);
			}
		});
	}

	/**
	 * Reads the stored user and fires the callback at most once. Nulling the callback prevents a
	 * second delivery.
	 */
	public void sessionCallback() {
		if (mSessionCallback != null) {
			mSessionCallback.callback(UserEntityKeeper.readAccessToken());
			mSessionCallback = null;
		}
	}

	public boolean isLogin() {
		return mSessionController.isLogin();	
	}
}
