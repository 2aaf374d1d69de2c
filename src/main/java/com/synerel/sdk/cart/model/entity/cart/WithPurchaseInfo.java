/*
 * Serializable bundle-purchase data linking real and virtual brand ids with a status code.
 */
package com.synerel.sdk.cart.model.entity.cart;

import com.synerel.sdk.base.utils.StringUtils;

import java.io.Serializable;

/**
 * 同捆绑实体
 */
public class WithPurchaseInfo implements Serializable {
    /**
     * 真品牌 id
     */
    public String realBrandId;
    /**
     * 虚品牌 id
     */
    public String virtualBrandId;
    /**
     * 捆绑状态
     */
    public int withPurchaseStatus;

    /**
     * True only when both ids are empty as judged by StringUtils.isEmpty; one non-empty id makes
     * it false.
     */
    public boolean emptyBrandId() {
        return StringUtils.isEmpty(realBrandId, true) && StringUtils.isEmpty(virtualBrandId, true);
    }

    /**
     * 是否参与捆绑单品判断
     */
    public boolean isUnEnough() {
        // Statuses 1 through 4 count as taking part; 0, negatives and 5 or more give false.
        return withPurchaseStatus == 1 || withPurchaseStatus == 2 || withPurchaseStatus == 3 || withPurchaseStatus == 4;
    }
}
