/*
 * Reset-password request: the SMS code, a reset token, the new hashed password, and device and
 * network details.
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.BaseParam;

/**
 * 找回密码：重置密码的请求参数
 */
public class ResetPWParam extends BaseParam {
    // 短信验证码
    public String verify;
    public String resetPasswordToken;
    // 新密码（MD5）
    public String newPassword;
    public String pid;
    //网络类型
    public String networkType;
    public String imei;
}
