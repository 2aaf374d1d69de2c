/*
 * Holds the risk-check reply: isNeedCheck tells whether a picture captcha must be shown, with the
 * image in captchaPic and its id in sessionId; only needCheck can be set in code.
 */
package com.synerel.sdk.session.model.entity;

/**
 * 风控校验结果：是否需要图片验证码，验证码图片（Base64）及其唯一id
 */
public class SecureCheckEntity {

	private String sessionId;
	private boolean needCheck;
	private String captchaPic;

	public String getSessionId() {
		return sessionId;
	}

	public boolean isNeedCheck() {
		return needCheck;
	}

	public void setNeedCheck(boolean needCheck) {
		this.needCheck = needCheck;
	}

	public String getCaptchaPic() {
		return captchaPic;
	}
}
