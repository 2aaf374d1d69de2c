/*
 * Captcha payload that adds a question picture and an answer picture.
 */
package com.jalsalia.vshhc.sdk.account.captcha.captchadata;

public class QuestionCaptchaData extends ICaptchaData {

    /**
     * 验证问题图片
     */
    public String qp;
    /**
     * 验证答案图片
     */
    public String ap;

}
