/*
 * Paged product-list request for the NewApiParam API.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class PmsProductListParam extends NewApiParam {
    public String brandStoreSn;
    public String cateIdThree;
    public String actId;
    public int pageNum;
    public int pageSize;

    /**
     * priceStart and priceEnd are boxed Integers, so unlike pageNum and pageSize they can stay
     * null when no price bound is set.
     */
    public Integer priceStart;
    public Integer priceEnd;
    // 排序 0:默认（综合） 1:销量，2:价格
    public String sort;

    // 价格探索
    public String priceTagId; //产品价格id
}
