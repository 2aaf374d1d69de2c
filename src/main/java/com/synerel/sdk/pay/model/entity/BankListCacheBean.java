/*
 * Process-wide bank list cache, created lazily under the class lock. The two lists are final, so
 * callers clear and refill them instead of replacing them. Bank is Serializable, but the cache
 * itself is not.
 */
package com.synerel.sdk.pay.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 银行列表缓存（信用卡、储蓄卡）
 */
public class BankListCacheBean {

    private static BankListCacheBean sInstance;

    public final ArrayList<Bank> creditList = new ArrayList<Bank>();
    public final ArrayList<Bank> debitList = new ArrayList<Bank>();

    public static synchronized BankListCacheBean getInstance() {
        if (sInstance == null) {
            sInstance = new BankListCacheBean();
        }
        return sInstance;
    }

    public static class Bank implements Serializable {
        public String bankId;
        public String bankName;
        public String payName;
        public String payType;
        public String pmsPayId;
        public String payUrl;
        public String sort;
    }
}
