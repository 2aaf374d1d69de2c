/*
 * Serializable goods summary with id, image, name, a stock flag and a multi-color flag, plus a
 * nested price summary.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

public class V2GoodsInfo implements Serializable {
    public GoodsPriceSummary goodsPriceSummary;
    public String goodsId;
    public String goodsImage;
    public String goodsName;

    public boolean hasStock;
    public boolean isMultyColor;

    /**
     * Keeps the discount range and the market and jalsalia price bounds as strings, each as a
     * high/low or max/min pair.
     */
    public static class GoodsPriceSummary implements Serializable{
        public String highDiscount;
        public String lowDiscount;

        public String maxMarketPrice;
        public String maxJalsaliaPrice;
        public String minMarketPrice;
        public String minJalsaliaPrice;
    }
}
