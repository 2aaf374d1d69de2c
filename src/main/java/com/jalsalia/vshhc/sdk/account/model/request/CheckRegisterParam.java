/*
 * Request body for requestCheckRegister: the ssid plus the verification code the user entered.
 */
package com.jalsalia.vshhc.sdk.account.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class CheckRegisterParam extends BaseRequest {

    /**
     * 请求ssid
     */
    public String ssid;

    /**
     * 验证码
     */
    public String verifyCode;

}
