/*
 * Mutable bean for a saved WeChat access token: the fields of WXGetTokenEntity plus save_time,
 * each reached through a plain getter and setter with no checks.
 */
package com.synerel.sdk.session.otherplatform.weixin;

/**
 * 微信 access_token 信息（由 WXAccessTokenKeeper 保存）
 */
public class WXAccessToken {
	private String access_token;
	/**
	 * save_time has no counterpart in the access_token reply, so whoever stores the token must set
	 * it; a fresh instance holds 0.
	 */
	private long save_time;
	/**
	 * A long, like WXGetTokenEntity.expires_in, so the value copies across without conversion.
	 */
	private long expires_in;
	private String openid;
	private String refresh_token;
	private String scope;
	private String unionid;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public long getSave_time() {
		return save_time;
	}

	public void setSave_time(long save_time) {
		this.save_time = save_time;
	}

	public long getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(long expires_in) {
		this.expires_in = expires_in;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}
}
