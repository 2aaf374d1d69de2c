/*
 * Share-channel goods click event with goods, channel, origin page and user ids plus commission
 * fields, all strings.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 分享渠道商品分享点击
 */
public class ActiveShareChannelParam extends CpEventParam {

    public String goodsId;
    public String channelId;
    public String pageOriginId;
    public String puid;

    public String commission_goods;//分享图标是否高亮
    public String commission_rate;//佣金比例
    public String commissionable_volume;//可赚的佣金

    /**
     * This form leaves goodsId null until a caller sets it.
     */
    public ActiveShareChannelParam() {
    }

    public ActiveShareChannelParam(String goodsId) {
        this.goodsId = goodsId;
    }

}
