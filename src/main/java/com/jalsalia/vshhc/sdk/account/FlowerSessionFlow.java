/*
 * Routes the session framework's entry points to this app's own screens. Normal login,
 * registration and multi-account login each start an activity. Password recovery opens a fixed
 * page in the shared in-app web screen.
 */
package com.jalsalia.vshhc.sdk.account;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.session.control.flow.SessionFlow;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerLoginActivity;
import com.jalsalia.vshhc.sdk.account.activity.FlowerMultiAccountLoginActivity;
import com.jalsalia.vshhc.sdk.account.register.ui.V2RegisterActivity;

public class FlowerSessionFlow extends SessionFlow {
	@Override
	public void enterNormalLogin(Context context) {
		Intent intent = new Intent(context, FlowerLoginActivity.class);
		// NEW_TASK is needed because the Context may not be an Activity, and Android refuses a
		// plain start from a non-Activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void enterFindPassword(Context context) {
		// The app's common request parameters are appended to the fixed recovery URL before it is
		// shown under a fixed title.
		StringBuffer url = new StringBuffer(StringUtil.appendCommonParam("https://mlogin.shop.example/asserts/password/recovered.html"));
		HHCCommonWebActivity.startCommonWebActivity(context, url.toString(), "花海仓");
	}

	@Override
	public void enterRegister(Context context) {
		context.startActivity(new Intent(context,V2RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override
	public void enterMultiAccountLogin(Context context, String userName) {
		// startMe carries the user name to the screen as an intent extra.
		FlowerMultiAccountLoginActivity.startMe(context, userName);
	}
}
