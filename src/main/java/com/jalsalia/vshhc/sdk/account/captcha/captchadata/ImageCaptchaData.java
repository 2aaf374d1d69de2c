/*
 * Captcha payload that adds one picture URL, which the image dialog shows.
 */
package com.jalsalia.vshhc.sdk.account.captcha.captchadata;

public class ImageCaptchaData extends ICaptchaData{

    /**
     * 验证码图片URL
     */
    public String pic;

}
