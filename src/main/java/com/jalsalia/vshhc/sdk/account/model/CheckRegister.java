/*
 * Serializable payload of RegisterResult holding the response code and the ssid, captcha and uuid
 * values that the register calls return.
 */
package com.jalsalia.vshhc.sdk.account.model;

import java.io.Serializable;

public class CheckRegister implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 返回结果
     */
    public String code;

    /**
     * ssid 后续流程需要的标识
     */
    public String ssid;

    /**
     * captcha 前端显示的验证码
     */
    public String captcha;

    /**
     * uuid 后续流程需要的标识
     */
    public String uuid;

}
