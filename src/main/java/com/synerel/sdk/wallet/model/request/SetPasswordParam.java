package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 设置支付密码
 */
public class SetPasswordParam extends VipBaseSecretParam {
    /**
     * 2：提交
     */
    public int mode;

    /**
     * 支付密码（已加密）
     */
    public String password;

    /**
     * 短信验证码
     */
    public String verifyCode;
}
