/*
 * Plain holder for the payload returned when a captcha is requested.
 */
package com.jalsalia.vshhc.sdk.account.register.model;

public class UserGetCaptcha {

    public String channelCode;
    public String captchaData;
    public String captchaText;
}
