/*
 * Brand view event from within an activity on goods detail, holding the brand name.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 活动下查看品牌
 */
public class ActiveGoodsDetailUnderBrandParam extends CpEventParam{
    public String brandName;

    public ActiveGoodsDetailUnderBrandParam(String brandName) {

        this.brandName = brandName;
    }
}
