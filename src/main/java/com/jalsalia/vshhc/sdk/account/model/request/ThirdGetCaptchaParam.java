/*
 * Request body with a session id, the captcha text the user typed, and a mobile number.
 */
package com.jalsalia.vshhc.sdk.account.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class ThirdGetCaptchaParam extends BaseRequest {

    /**
     * 唯一标识id
     */
    public String sessionId;

    /**
     * 用户输入的验证码
     */
    public String captchaCode;

    public String mobile;

}
