package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：绑定银行卡
 */
public class PostBindBankCardParam extends VipBaseSecretParam {
    /**
     * 持卡人
     */
    public String userName;

    /**
     * 省代号
     */
    public String provinceCode;

    /**
     * 城市代号
     */
    public String cityCode;

    /**
     * 银行代号
     */
    public String bankCode;

    /**
     * 短信验证码
     */
    public String verifyCode;

    /**
     * 获取验证码时返回的token
     */
    public String verifyToken;

    /**
     * 支行号
     */
    public String bankSn;

    /**
     * 银行卡号
     */
    public String cardNum;

    /**
     * 银行名
     */
    public String bankName;
}
