/*
 * Default IOtherSessionFlow whose two entry methods are empty and do nothing.
 */
package com.synerel.sdk.session.otherplatform.control.flow;

import android.content.Context;

public class OtherSessionFlow implements IOtherSessionFlow {
	
	@Override
	public void enterWeiBoLogin(Context context) {
	}

	@Override
	public void enterWeiXinLogin(Context context) {

	}
}
