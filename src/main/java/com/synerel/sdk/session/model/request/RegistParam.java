/*
 * Registration request fields: the account, the hashed password, gender, the picture captcha with
 * its id, and the channel.
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.BaseParam;

/**
 * 用户注册的请求参数
 */
public class RegistParam extends BaseParam {
    // 用户名
    public String userName;
    // 密码（MD5）
    public String password;
    public int gender;
    // 验证码
    public String captchaCode;
    // 验证码唯一id
    public String sessionId;
    // 渠道号
    public String source;
}
