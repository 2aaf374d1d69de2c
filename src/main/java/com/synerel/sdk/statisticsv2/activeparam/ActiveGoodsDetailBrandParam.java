/*
 * Goods-detail brand view event holding the brand name passed at construction.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 查看品牌
 */
public class ActiveGoodsDetailBrandParam extends CpEventParam {

    public String brandName;

    public ActiveGoodsDetailBrandParam(String brandName) {
        this.brandName = brandName;
    }
}
