/*
 * Request parameters for verifying an SMS code sent for a wallet payment.
 */
package com.synerel.sdk.point.model.request;

import com.synerel.sdk.api.NewApiParam;

public class CheckSmsCaptcheParam extends NewApiParam {
	/** 余额付款钱包ID */
	public String pid;
	/** 业务类型  1：支付 */
	public int bizType = 1;
	/** 短信验证码 */
	public String smsCode;
}
