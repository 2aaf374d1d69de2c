/*
 * Base of every captcha payload, and Serializable so that the dialogs can pass payloads through a
 * Bundle; subclasses add their own fields.
 */
package com.jalsalia.vshhc.sdk.account.captcha.captchadata;

import java.io.Serializable;

public abstract class ICaptchaData implements Serializable {
    /**
     * 验证码唯一id
     */
    public String captchaId;
    /**
     * 拓展数据
     */
    public String extend;
    /**
     * 验证类型
     */
    public int captchaType;
    public String sid;
    /**
     * 手机号
     */
    public String mobile;

}
