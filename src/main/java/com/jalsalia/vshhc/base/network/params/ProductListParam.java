/*
 * Product list query holding category filters at three levels, a brand, paging, sorting, stock and
 * size filters and a warehouse, all sent through the inherited BaseRequest fields.
 */
package com.jalsalia.vshhc.base.network.params;

public class ProductListParam extends BaseRequest {

    public String cateNameOne;
    // 一级分类Id
    public String cateIdOne;

    public String cateNameTwo;
    // 二级分类Id
    public String cateIdTwo;

    public String cateNameThree;
    // 三级分类Id
    public String cateIdThree;

    public String exhibitionCateIdOne;
    public String exhibitionCateIdTwo;
    public String exhibitionCateIdThree;

    // 品牌Id
    public String brandId;

    // 分页开始
    public int start;

    // 分页每页个数
    public int limit;

    // 排序
    public String sort;

    public String sortId;

    /**
     * A string rather than a boolean, so an unset value stays null instead of false.
     */
    public String hasStock;

    public String warehouse;

    /**
     * Defaults to false unless the caller sets it.
     */
    public boolean filterProduct;

    // 品牌SN
    public String brandStoreSn;

    public String sizeName;

    public String sizeType;
}
