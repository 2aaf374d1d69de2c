/*
 * Cart brand-view event parameter holding the brand name given at construction.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 购物车查看品牌
 */
public class ActiveCartBrandParam extends CpEventParam {

    public String brandName;

    public ActiveCartBrandParam(String brandName) {
        this.brandName = brandName;
    }
}
