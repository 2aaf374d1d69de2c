/*
 * Default SessionInterface implementation. Normal login, registration, logout and status queries
 * go to the controller from SessionCreator. WeiXin and WeiBo logins go to the controller from
 * OtherSessionCreator. The current user is read through UserEntityKeeper.
 */
package com.synerel.sdk.session;

import android.content.Context;

import com.synerel.sdk.api.DummyVipAPICallback;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.custom.OtherSessionCreator;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;

public class SessionInterfaceImpl implements SessionInterface {

	public SessionInterfaceImpl() {
	}

	@Override
	public void startNormalLogin(Context context, SessionCallback callback) {
		SessionCreator.getSessionController().startNormalLogin(context, callback);
	}

	@Override
	public void startWeiXinLogin(Context context, SessionCallback callback) {
		OtherSessionCreator.getOtherSessionController().startWeiXinLogin(context, callback);
	}

	@Override
	public void startWeiBoLogin(Context context, SessionCallback callback) {
		OtherSessionCreator.getOtherSessionController().startWeiBoLogin(context, callback);
	}
	
	@Override
	public void startRegister(Context context, SessionCallback callback) {
		SessionCreator.getSessionController().startRegister(context, callback);
	}

	@Override
	public boolean checkLogin(Context context) {
		// When logged out, this starts normal login with a callback that does nothing and returns
		// false at once. The caller never learns how that login ends.
		final boolean isLogin = isLogin();
		if (isLogin) {
			return true;
		} else {
			startNormalLogin(context, new SessionCallback() {
				@Override
				public void callback(UserEntity userEntity) {
				}
			});
		}
		return false;
	}

	@Override
	public UserEntity getUserEntity() {
		// Returns the keeper's cached entity or one loaded from preferences. readAccessToken
		// builds a new entity when no cache exists, so the result is not null.
		return UserEntityKeeper.readAccessToken();
	}

	@Override
	public void logout() {
		// Uses the application context and DummyVipAPICallback.INSTANCE, so the logout result is
		// not reported to the caller.
		SessionCreator.getSessionController().logout(BaseApplication.getAppContext(), DummyVipAPICallback.INSTANCE);
	}

	@Override
	public void logout(Context pContext, VipAPICallback callBack) {
		SessionCreator.getSessionController().logout(pContext, callBack);
	}

	@Override
	public boolean isLogin() {
		return SessionCreator.getSessionController().isLogin();
	}
	
	@Override
	public boolean isTemp() {
		return SessionCreator.getSessionController().isTemp();
	}
	
	/**
	 * 未实现
	 */
	@Override
	public void startTempLogin() {
	}

}
