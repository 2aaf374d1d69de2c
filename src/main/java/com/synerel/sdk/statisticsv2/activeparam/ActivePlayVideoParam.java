/*
 * Video play event with goods id and a string play-mode code.
 */
package com.synerel.sdk.statisticsv2.activeparam;

public class ActivePlayVideoParam extends CpEventParam {
    /**
     * 0 页面自动播放，1 手动播放（流量播放），2 手动播放（非流量播放）
     */
    public String type;
    public String goodsId;
}
