/*
 * Request for registering by mobile number, carrying captcha, password and SMS code.
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.BaseParam;

public class MobileRegisterParam extends BaseParam {
    public String mobile;
    // 验证码
    public String captchaCode;
    // 验证码唯一id
    public String sessionId;
    // 密码
    public String password;
    // 手机短信验证码
    public String verifyCode;
    /**
     * Left null unless the caller sets it.
     */
    public String ssid;

}
