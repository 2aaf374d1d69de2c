/*
 * Request fields for the password-reset code: the account, the picture captcha with its id, and
 * device and network details.
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.BaseParam;

/**
 * 找回密码：获取重置密码验证码的请求参数
 */
public class GetPWResetVerifyCodeParam extends BaseParam {
    // 用户名（手机号）
    public String userName;
    // 图片验证码
    public String captcha;
    // 验证码唯一id
    public String uuid;
    public String pid;
    //网络类型
    public String networkType;
    public String imei;
}
