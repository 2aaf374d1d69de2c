/*
 * Single goods event in a goods list; the constructor fills position, keyword and goods id, and
 * callers set the category, area and recommendation fields directly.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 商品列表单个商品
 */
public class ActiveGoodsListGoodsParam extends CpEventParam {
    public String categoryid;               //三级类目id
    public String categoryname;             //类目三级名称
    public String goodsId;                  //商品id
    public String keyword;                  //搜索关键词
    public String area;                     //读商品的区域
    public String index;                    //商品所在位置
    public String adId;                     //推荐关联id
    public String zoneId;               //用功能位id曝光商品
    public String recommended_goodsId;      //推荐商品id
    public String main_recommend_goodsId;   //主推荐商品id
    public String main_recommend_adId;



    /**
     * Index is stored as given, so its base depends on the caller, unlike constructors here that
     * add one.
     */
    public ActiveGoodsListGoodsParam(String index, String keyword, String goodsId) {
        this.index = index;
        this.keyword = keyword;
        this.goodsId = goodsId;
    }
}
