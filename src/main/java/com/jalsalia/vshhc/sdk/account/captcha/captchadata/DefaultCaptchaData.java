/*
 * Captcha payload that carries only the shared base fields, adding nothing.
 */
package com.jalsalia.vshhc.sdk.account.captcha.captchadata;

public class DefaultCaptchaData extends ICaptchaData{

}
