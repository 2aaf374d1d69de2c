/*
 * Holds the wallet payment amount as a string, fixed at construction.
 */
package com.synerel.sdk.wallet.model.entity;

/**
 * 执行钱包支付的参数
 */
public class ExecuteWalletPayModel {

    /** 钱包支付金额 */
    public final String walletPayTotal;

    public ExecuteWalletPayModel(String walletPayTotal) {
        this.walletPayTotal = walletPayTotal;
    }
}
