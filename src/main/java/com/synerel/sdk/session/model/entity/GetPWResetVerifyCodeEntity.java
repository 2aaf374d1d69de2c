/*
 * Serializable holder of five public string fields, with no behaviour or checks of its own.
 */
package com.synerel.sdk.session.model.entity;

import java.io.Serializable;

public class GetPWResetVerifyCodeEntity implements Serializable {
	public String pid;
	public String resetPasswordToken;
	public String captcha;
	public String uuid;
	public String tempVerify;

}
