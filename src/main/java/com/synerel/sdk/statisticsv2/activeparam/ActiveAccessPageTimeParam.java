package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 访问页面耗时 (适用于列表页面和组件)
 */
public class ActiveAccessPageTimeParam extends CpEventParam {
    public String adId;// 组件id（如果是组件埋点必传）
    public String goodsId;// 商品id（如果是商品埋点必传）
    /**
     * Sent as a string, so callers format the millisecond count themselves.
     */
    public String stayTime;// 停留时常（单位：毫秒）
}
