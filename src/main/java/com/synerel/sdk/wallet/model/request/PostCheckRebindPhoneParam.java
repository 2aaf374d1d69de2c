package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 换绑手机：校验当前手机
 */
public class PostCheckRebindPhoneParam extends VipBaseSecretParam {
    /**
     * 短信验证码
     */
    public String verify;

    /**
     * 获取验证码时返回的校验token
     */
    public String checkMobileToken;
}
