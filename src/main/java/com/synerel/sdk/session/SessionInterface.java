/*
 * Contract that Session forwards to once an implementation is registered. It covers the login
 * flows, registration, status checks, the current user and logout.
 */
package com.synerel.sdk.session;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;

public interface SessionInterface {

	void startNormalLogin(Context context, SessionCallback callback);

	void startWeiXinLogin(Context context, SessionCallback callback);

	void startWeiBoLogin(Context context, SessionCallback callback);
	
	void startRegister(Context context, SessionCallback callback);

	/**
	 * Returns whether the user is logged in. An implementation may start a login flow as a side
	 * effect when it is not.
	 */
	boolean checkLogin(Context context);

	UserEntity getUserEntity();

	void logout();
	
	void logout(Context pContext, VipAPICallback callBack);

	boolean isLogin();
	
	boolean isTemp();
	
	void startTempLogin();

}
