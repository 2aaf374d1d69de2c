/*
 * Declares the navigation entry points of the login and registration flow; each method takes the
 * Context to launch from, and the multi-account entry also carries a token.
 */
package com.synerel.sdk.session.control.flow;

import android.content.Context;

public interface ISessionFlow {

	public void enterNormalLogin(Context context);

	public void enterRegister(Context context);
	
	public void enterMobileRegister(Context context);
	public void enterMobileRegVerification(Context context);

	public void enterFindPassword(Context context);

	public void enterMultiAccountLogin(Context context, String token);

	public void enterWeiXinLogin(Context context);

	public void enterWeiBoLogin(Context context);

	public void enterTempLogin();

}
