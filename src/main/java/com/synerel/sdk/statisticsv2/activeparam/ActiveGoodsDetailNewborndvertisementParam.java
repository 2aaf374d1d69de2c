/*
 * Goods-detail new-user gift event; the constructor sets login_status, one of the four codes
 * listed on the field.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 去领取（商品详情落地页新人大礼包曝光）
 */
public class ActiveGoodsDetailNewborndvertisementParam extends CpEventParam {
    /**
     * 1:已登录商品详情页曝光埋点,2:商品详情页领新人大礼包点击埋点,3:未登录商品详情页曝光埋点,4:商品详情页点击登录按钮埋点
     */
    public int login_status;

    public ActiveGoodsDetailNewborndvertisementParam(int login_status) {
        this.login_status = login_status;
    }
}
