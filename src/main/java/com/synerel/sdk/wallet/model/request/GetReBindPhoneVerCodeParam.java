package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 换绑手机：向新手机发送验证码
 */
public class GetReBindPhoneVerCodeParam extends VipBaseSecretParam {
    /**
     * 新手机号
     */
    public String mobile;
}
