/*
 * Serializable holder for a phone check: the SMS and picture captcha codes, captcha image address
 * and type, an int passport type and a session id.
 */
package com.jalsalia.vshhc.sdk.account.model;

import java.io.Serializable;

public class ThirdCheckRegister implements Serializable {

    /**
     * 手机参数
     */
    public String pid;

    /**
     * 短信验证码
     */
    public String smsCode;

    /**
     * 图片验证码
     */
    public String captchaCode;

    /**
     * 图片地址
     */
    public String captchaPic;

    /**
     * 验证码类型
     */
    public String captchaType;

    /**
     * 登录态类型
     */
    public int passportType;

    /**
     * 唯一标示
     */
    public String sessionId;

}
