/*
 * Search request that adds category ids and names, keyword, searchType, price bounds and size to
 * the paging and sort fields inherited from MPGProductListParam.
 */
package com.jalsalia.vshhc.sale.model.request;

public class SearchProductListParam extends MPGProductListParam {
    // 分类id 2
    public String cateIdOne;
    public String cateIdTwo;
    public String cateIdThree;

    // 分类名称 2
    public String cateNameOne;
    public String cateNameTwo;
    public String cateNameThree;

    public String keyword;
    /**
     * searchType is an int and reads 0 when no caller sets it.
     */
    public int searchType;


    // 显示所有商品 1
    public String exhibitionCateIdOne;
    // 显示所有商品 2
    public String exhibitionCateIdTwo;

    // 最低价格 3
    public String minPrice;
    // 最高价格 3
    public String maxPrice;

    // 规格 4
    public String sizeName;
}
