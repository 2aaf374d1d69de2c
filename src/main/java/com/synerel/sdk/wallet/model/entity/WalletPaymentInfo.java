package com.synerel.sdk.wallet.model.entity;

import java.io.Serializable;

/**
 * 钱包支付信息
 */
public class WalletPaymentInfo implements Serializable {

    /** 钱包是否可用于本次支付 */
    public boolean available;

    /** 钱包总额 */
    public String totalMoney;

    /** 可用余额 */
    public String normalMoney;

    /** 是否已设置支付密码 */
    public boolean isSetPayPass;

    /** 是否第三方登录用户 */
    public boolean isTrdLogin;

    /** 是否已绑定手机 */
    public boolean binMobile;

    /** 绑定的手机号 */
    public String mobile;
}
