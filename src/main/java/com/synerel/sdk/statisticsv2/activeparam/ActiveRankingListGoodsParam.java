/*
 * Ranking goods event carrying the position string given at construction.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 排行商品事件
 */
public class ActiveRankingListGoodsParam extends CpEventParam {

    public String index;

    public ActiveRankingListGoodsParam(String index) {
        this.index = index;
    }
}
