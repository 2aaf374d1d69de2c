/*
 * Goods-detail top navigation click; the constructor's name argument is stored as navigationname.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 商品详情顶部导航点击
 */
public class ActiveGoodsDetailTopNativationParam extends CpEventParam {
    public String navigationname;

    public ActiveGoodsDetailTopNativationParam(String name) {
        this.navigationname = name;
    }
}
