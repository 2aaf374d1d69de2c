/*
 * Ranking total list template event holding goods id and name set by the constructor.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 总列表模版类
 */
public class ActiveRankingTotalListParam extends CpEventParam {


    public String goodsId;
    public String goodsname;

    public ActiveRankingTotalListParam(String goodsId, String goodsname) {
        this.goodsId = goodsId;
        this.goodsname = goodsname;
    }
}
