/*
 * Request fields for a login with another platform's user id and bind token, with source
 * defaulting to "hhc_android".
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.NewApiParam;

public class OtherLoginParam extends NewApiParam
{
	public String loginType;
	public String thirdBindToken;
	public String thirdUserId;
	public String source = "hhc_android";
}
