/*
 * Final bank name, masked card number and amount for the withdrawal success page, all display
 * strings fixed by the constructor.
 */
package com.synerel.sdk.wallet.control.callback;

/**
 * 提现成功页展示的数据
 */
public class WalletWithdrawDetailParam {

    /** 银行名 */
    public final String bankName;

    /** 打码后的银行卡号 */
    public final String bankCardCode;

    /** 提现金额 */
    public final String money;

    public WalletWithdrawDetailParam(String bankName, String bankCardCode, String money) {
        this.bankName = bankName;
        this.bankCardCode = bankCardCode;
        this.money = money;
    }
}
