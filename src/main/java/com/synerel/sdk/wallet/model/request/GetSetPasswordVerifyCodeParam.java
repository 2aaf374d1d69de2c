package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 设置支付密码：获取验证码
 */
public class GetSetPasswordVerifyCodeParam extends VipBaseSecretParam {
    /**
     * 1：获取验证码
     */
    public int mode;
}
