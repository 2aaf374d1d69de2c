/*
 * Contract for starting WeiXin or WeiBo login, each needing an Android Context.
 */
package com.synerel.sdk.session.otherplatform.control.flow;

import android.content.Context;

public interface IOtherSessionFlow {
	public void enterWeiXinLogin(Context context);
	
	public void enterWeiBoLogin(Context context);
}
