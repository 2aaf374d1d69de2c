/*
 * Serializable wallet summary whose helper methods turn raw fields into checks: a phone or a card
 * counts as bound when its string is non-empty.
 */
package com.synerel.sdk.wallet.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 钱包基础信息
 */
public class WalletBaseInfo implements Serializable {

    /** 钱包总额 */
    public String totalMoney;

    /** 可用余额 */
    public String normalMoney;

    /** 提现中（冻结）的金额 */
    public String freezeMoney;

    /** 绑定的手机号 */
    public String mobile;

    /** 是否已设置支付密码 */
    public boolean isSetPayPass;

    /** 绑定的提现银行 */
    public String bankName;

    /** 绑定的提现银行卡号 */
    public String bankCardCode;

    public boolean hasBindMobile() {
        return !TextUtils.isEmpty(mobile);
    }

    public boolean isPayPasswdSet() {
        return isSetPayPass;
    }

    /**
     * Looks only at the card number; bankName plays no part in this check.
     */
    public boolean hasBindBankCard() {
        return !TextUtils.isEmpty(bankCardCode);
    }

    /**
     * 只显示卡号后四位，例如"6222001234"为"*1234"；四位及以下不显示
     */
    public String getMarkedBankCardCode() {
        // The empty and length checks run first, so substring never gets a negative start index on
        // codes shorter than four characters.
        return TextUtils.isEmpty(bankCardCode) || bankCardCode.length() <= 4 ? ""
                : "*" + bankCardCode.substring(bankCardCode.length() - 4);
    }
}
