package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 修改支付密码
 */
public class ChangePasswordParam extends VipBaseSecretParam {
    /**
     * 2：提交
     */
    public int mode;

    /**
     * 旧密码（已加密）
     */
    public String oldPassword;

    /**
     * 新密码（已加密）
     */
    public String newPassword;

    /**
     * 短信验证码
     */
    public String verifyCode;
}
