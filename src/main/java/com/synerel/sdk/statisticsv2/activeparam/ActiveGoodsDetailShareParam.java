/*
 * Goods-detail share click event carrying the goods id given at construction.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 分享按钮点击
 */
public class ActiveGoodsDetailShareParam extends CpEventParam{

    public String goodsId;

    public ActiveGoodsDetailShareParam(String goodsId) {
        this.goodsId = goodsId;
    }
}
