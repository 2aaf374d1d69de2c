/*
 * Recommendation list event; the constructor takes scene, goods id list and total, and Gson
 * serializes these package-private fields.
 */
package com.synerel.sdk.statisticsv2.activeparam;

public class ActiveRecommendListParam extends CpEventParam {
    String total;
    String scence;
    String goodsIdList;

    public ActiveRecommendListParam(String scence, String goodsIdList, String total) {
        this.scence = scence;
        this.goodsIdList = goodsIdList;
        this.total = total;
    }
}
