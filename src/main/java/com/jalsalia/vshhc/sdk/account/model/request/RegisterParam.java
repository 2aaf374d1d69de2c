/*
 * Request body for the register-code calls. requestRegister sets only mobile, while
 * registerDoSecureCheck also fills captcha and uuid.
 */
package com.jalsalia.vshhc.sdk.account.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class RegisterParam extends BaseRequest {

    /**
     * 发短信校验
     */
    public String mobile;

    /**
     * 图片验证码
     */
    public String captcha;

    /**
     * 请求ID
     */
    public String uuid;

}
