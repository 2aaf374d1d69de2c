/*
 * Goods-list click event; the position string is stored as passed, with no offset added.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 帮我买商品列表点事件
 */
public class ActiveDistributionGoodsParam extends CpEventParam{
    public String index;// 位置排序

    public ActiveDistributionGoodsParam(String index) {
        this.index = index;
    }
}
