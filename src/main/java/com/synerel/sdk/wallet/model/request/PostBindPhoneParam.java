package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 绑定手机：提交
 */
public class PostBindPhoneParam extends VipBaseSecretParam {
    /**
     * 获取验证码时返回的绑定token
     */
    public String bindMobileToken;

    /**
     * 短信验证码
     */
    public String verify;
}
