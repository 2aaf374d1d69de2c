package com.synerel.sdk.wallet.model.entity;

import java.io.Serializable;

/**
 * 绑定手机号码的token model
 */
public class BindPhoneTokenInfo implements Serializable {

	/**
	 * 图形验证 唯一性id
	 */
	public String uuid;
	
	/**
	 * 图形验证token
	 */
	public String captcha;

	/**
	 * 临时token
	 */
	public String tempVerify;
	
	/**
	 * 绑定手机号token
	 */
	public String bindMobileToken;

}
