/*
 * Implements the flow by launching one login or registration screen per method, each with the
 * new-task flag, while the multi-account entry hands its token to that screen's own starter and
 * the two third-party entries forward to the flow returned by OtherSessionCreator.
 */
package com.synerel.sdk.session.control.flow;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.custom.OtherSessionCreator;
import com.synerel.sdk.session.ui.activity.FindPasswordViewActivity;
import com.synerel.sdk.session.ui.activity.LoginActivity;
import com.synerel.sdk.session.ui.activity.MobileRegVerificationActivity;
import com.synerel.sdk.session.ui.activity.MobileRegisterActivity;
import com.synerel.sdk.session.ui.activity.MultiAccountLoginActivity;
import com.synerel.sdk.session.ui.activity.RegisterActivity;

public class SessionFlow implements ISessionFlow {

	// 普通的登录页面
	@Override
	public void enterNormalLogin(Context context) {
		// The new-task flag lets the call work when the Context is not an Activity, such as the
		// application context, where Android requires it.
		context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	// 输入服务端的注册页面
	@Override
	public void enterRegister(Context context) {
		context.startActivity(new Intent(context, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	
	@Override
	public void enterMobileRegister(Context context) {
		context.startActivity(new Intent(context, MobileRegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	
	@Override
	public void enterMobileRegVerification(Context context) {
		context.startActivity(new Intent(context, MobileRegVerificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override
	public void enterFindPassword(Context context) {
		context.startActivity(new Intent(context, FindPasswordViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override
	public void enterMultiAccountLogin(Context context, String token) {
		// How the token reaches the screen, and how the screen is launched, is decided by
		// MultiAccountLoginActivity.startMe.
		MultiAccountLoginActivity.startMe(context, token);
	}

	@Override
	public void enterWeiXinLogin(Context context) {
		OtherSessionCreator.getOtherSessionFlow().enterWeiXinLogin(context);
	}

	@Override
	public void enterWeiBoLogin(Context context) {
		OtherSessionCreator.getOtherSessionFlow().enterWeiBoLogin(context);
	}

	@Override
	public void enterTempLogin() {}
}
