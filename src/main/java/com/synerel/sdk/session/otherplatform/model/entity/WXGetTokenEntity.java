/*
 * Plain holder whose public field names match the keys of the WeChat token reply.
 */
package com.synerel.sdk.session.otherplatform.model.entity;

/**
 * 微信 oauth2/access_token 接口的返回
 */
public class WXGetTokenEntity {
	public String access_token;
	public long expires_in;
	public String refresh_token;
	public String openid;
	public String scope;
	public String unionid;
}
