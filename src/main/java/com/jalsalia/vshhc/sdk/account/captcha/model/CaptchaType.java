/*
 * Maps the integer captcha type codes to an action handler and to the class used to parse that
 * captcha's data. Constants declared with only a code and a label get a no-op action and the
 * default data class. Each constant holds one action instance, shared by every caller that looks
 * it up. match turns a code into a constant.
 */
package com.jalsalia.vshhc.sdk.account.captcha.model;

import com.jalsalia.vshhc.sdk.account.captcha.action.ICaptchaAction;
import com.jalsalia.vshhc.sdk.account.captcha.action.ImageCaptchaAction;
import com.jalsalia.vshhc.sdk.account.captcha.action.NoneCaptchaAction;
import com.jalsalia.vshhc.sdk.account.captcha.action.PickCaptchaAction;
import com.jalsalia.vshhc.sdk.account.captcha.action.QuastionCaptchaAction;
import com.jalsalia.vshhc.sdk.account.captcha.action.SmsCaptchaAction;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.DefaultCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ICaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.ImageCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.PickCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.QuestionCaptchaData;
import com.jalsalia.vshhc.sdk.account.captcha.captchadata.SmsCaptchaData;

public enum CaptchaType {

    Normal(0, "无验证码"),
      // 验证码类型 【图片验证码】
    Image(1, "图片验证码", new ImageCaptchaAction(),
            ImageCaptchaData.class),

    //短信验证码
    Sms(2, "短信验证码", new SmsCaptchaAction(),
            SmsCaptchaData.class),


    // 验证码类型【语音验证码】
    Audio(3, "语音验证码"),

    //问题类型
    Question(6, "问题类型验证码", new QuastionCaptchaAction(),
            QuestionCaptchaData.class),

    // 验证码类型 【点选类型验证码】
    Pick(7, "点选验证码", new PickCaptchaAction(),
            PickCaptchaData.class),

    // 验证码类型【发上行短信验证码】
    SendSms(9, "上行短信");

    /**
     * Used by Normal, Audio and SendSms, so getCaptchaAction and getDataClazz return non-null
     * values for them as well.
     */
    CaptchaType(int value, String text){
        this.value = value;
        this.text = text;

        captchaAction = new NoneCaptchaAction();
        dataClazz = DefaultCaptchaData.class;
    }

    CaptchaType(int value, String text, ICaptchaAction action, Class<? extends ICaptchaData> dataClazz){
        this.value = value;
        this.text = text;

        captchaAction = action;
        this.dataClazz = dataClazz;
    }

    /**
     * Linear scan over values(). The codes are not contiguous (0, 1, 2, 3, 6, 7, 9), so an unknown
     * code such as 5 falls back to Normal rather than null.
     */
    public static CaptchaType match(int value) {
        for(CaptchaType item : values()) {
            if(item.value == value) {
                return item;
            }
        }
        return Normal;
    }

    /**
     * These fields are package-private and not final, so code in this package can change them on
     * the shared constant.
     */
    int value;
    String text;
    ICaptchaAction captchaAction;
    Class<? extends ICaptchaData> dataClazz;

    public Class<? extends ICaptchaData> getDataClazz() {
        return dataClazz;
    }

    public ICaptchaAction getCaptchaAction() {
        return captchaAction;
    }
}
