/*
 * Carries the outcome of a bank card check: the card, its bank and holder, and a withdrawal
 * ceiling for amount checks.
 */
package com.synerel.sdk.wallet.withdrawals.entity;

public class CheckBankCardResultInfo {

    public String bankCode;
    public String bankCardCode;
    public String bankName;
    public String userName;
    public int maxMoney; // 最大的提现金额

    /**
     * 得到银行卡号
     */
    public String getMarkedBankCode() {
        return bankCardCode;
    }

    /**
     * 判断提现金额是否不超过最大额
     */
    public boolean lessThanMaxMoney(double money) {
        // The int limit is widened to double and the bound is inclusive: with maxMoney 500, 500.0
        // passes and 500.01 fails.
        return money <= maxMoney;
    }
}
