package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 换绑手机：提交
 */
public class PostReBindPhoneParam extends VipBaseSecretParam {
    /**
     * 获取验证码时返回的换绑token
     */
    public String rebindMobileToken;

    /**
     * 短信验证码
     */
    public String verify;
}
