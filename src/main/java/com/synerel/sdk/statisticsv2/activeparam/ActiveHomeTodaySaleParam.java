/*
 * Today's sale goods click with goods id and position.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 今日撒货商品点击：
 */
public class ActiveHomeTodaySaleParam extends CpEventParam {
    public String goodsId;
    public String index;

    public ActiveHomeTodaySaleParam(String goodsId, int index) {
        this.goodsId = goodsId;
        // Index 2 becomes "3"; addition precedes concatenation.
        this.index = index + 1 + "";
    }
}
