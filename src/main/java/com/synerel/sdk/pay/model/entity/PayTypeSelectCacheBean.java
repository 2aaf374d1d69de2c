/*
 * Process-wide holder, created lazily under the class lock, whose PayTypeSelectModel is built with
 * it. Every getInstance caller shares that model until the field is reassigned.
 */
package com.synerel.sdk.pay.model.entity;

/**
 * 当前选中的支付方式缓存
 */
public class PayTypeSelectCacheBean {

    private static PayTypeSelectCacheBean sInstance;

    public PayTypeSelectModel payTypeSelectModel = new PayTypeSelectModel();

    public static synchronized PayTypeSelectCacheBean getInstance() {
        if (sInstance == null) {
            sInstance = new PayTypeSelectCacheBean();
        }
        return sInstance;
    }
}
