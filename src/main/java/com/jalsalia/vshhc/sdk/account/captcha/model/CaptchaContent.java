package com.jalsalia.vshhc.sdk.account.captcha.model;

//验证码模块
public class CaptchaContent{
}
