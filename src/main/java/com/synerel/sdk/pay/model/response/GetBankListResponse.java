/*
 * Result type for the bank list call: credit and debit lists of its own Bank entries.
 */
package com.synerel.sdk.pay.model.response;

import com.synerel.sdk.api.BaseResult;

import java.util.ArrayList;

/**
 * 银行列表接口返回：信用卡与储蓄卡
 */
public class GetBankListResponse extends BaseResult<GetBankListResponse.Result> {

    /**
     * A separate type from BankListCacheBean.Bank with the same fields, so moving data between
     * them needs a field-by-field copy.
     */
    public static class Bank {
        public String bankId;
        public String bankName;
        public String payName;
        public String payType;
        public String pmsPayId;
        public String payUrl;
        public String sort;
    }

    public static class Result {
        public ArrayList<Bank> credit;
        public ArrayList<Bank> debit;
    }
}
