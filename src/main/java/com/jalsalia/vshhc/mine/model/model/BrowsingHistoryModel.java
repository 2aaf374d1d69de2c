package com.jalsalia.vshhc.mine.model.model;

/**
 * One browsed item. Every field, including date, is kept as a string.
 */
public class BrowsingHistoryModel {
    public String brandStoneSn;    /*品牌id brand_id */
    public String sn;              /*商品的barSn */
    public String goodsId;         /* 商品id */
    public String date;//游览日期
    public String warehourse; /*商品仓库  warehouse*/

}
