package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 修改支付密码：获取验证码
 */
public class GetChangePasswordVerifyCodeParam extends VipBaseSecretParam {
    /**
     * 1：获取验证码
     */
    public int mode;
}
