/*
 * Serializable bank entry pairing a bank code with its display name.
 */
package com.synerel.sdk.wallet.withdrawals.entity;

import java.io.Serializable;

/**
 * 银行列表的一项
 */
public class BankListResultInfo implements Serializable {

    public String bankCode;

    public String bankName;
}
