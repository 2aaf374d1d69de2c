/*
 * Captcha payload that adds one text field, captcha_text, holding a message and a number.
 */
package com.jalsalia.vshhc.sdk.account.captcha.captchadata;

public class SmsCaptchaData extends ICaptchaData {

    /**
     * 发送信息和接收号码
     */
    public String captcha_text;

}
