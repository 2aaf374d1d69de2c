/*
 * Serializable holder for the captcha details returned when a captcha is created.
 */
package com.jalsalia.vshhc.sdk.account.register.model;

import java.io.Serializable;

public class CaptchaInfo implements Serializable {

    public String captchaId;
    public int captchaType;
    public String templateId;
    public String extend;
    public String sid;
}
