/*
 * Summary of a goods list: title, brand, category names, keyword, price range and size filters,
 * plus the total count, all as strings.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 商品列表总信息
 */
public class ActiveGoodsListTotalParam extends CpEventParam {
    public String brandName;            //品牌名称
    public String categoryOneName;      //一级分类名称，其实就是一级/二级/三级搜索标题
    public String categoryThreeName;    //三级类目名称
    public String keyword;              //搜索关键词
    public String priceSection;         //价格区间
    public String size;                 //尺码
    public String title;                //二级分类，一级搜索关键词，三级品牌
    public String total;                //商品列表商品总数量
}
