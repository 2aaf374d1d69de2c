/*
 * Carries wallet payment arguments; the constructors set only money, or money with goodsId,
 * leaving vMoney null and selectVMoney false until assigned.
 */
package com.synerel.sdk.wallet.model.entity;

import java.io.Serializable;

/**
 * 钱包支付参数
 */
public class WalletPaymentParam implements Serializable {
    public String money;
    public String vMoney;
    public boolean selectVMoney;
    public String goodsId;//总电文号

    public WalletPaymentParam() {
    }

    public WalletPaymentParam(String money) {
        this.money = money;
    }

    public WalletPaymentParam(String money, String goodsId) {
        this.money = money;
        this.goodsId = goodsId;
    }
}
