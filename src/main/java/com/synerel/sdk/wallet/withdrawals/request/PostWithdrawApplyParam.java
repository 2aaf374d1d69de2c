package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：发起提现申请
 */
public class PostWithdrawApplyParam extends VipBaseSecretParam {
    /**
     * 提现金额
     */
    public String money;

    /**
     * 支付密码（MD5）
     */
    public String password;
}
