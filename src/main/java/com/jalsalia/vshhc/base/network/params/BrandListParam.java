/*
 * Filter parameters for a brand list query, combining three levels of category names and ids,
 * exhibition category ids, label filters, a brand, a store serial number and a warehouse.
 */
package com.jalsalia.vshhc.base.network.params;

public class BrandListParam extends BaseRequest {


    public String brandStoreSn;

    public String cateNameOne;
    // 一级分类Id
    public String cateIdOne;

    public String cateNameTwo;
    // 二级分类Id
    public String cateIdTwo;

    public String cateNameThree;
    // 三级分类Id
    public String cateIdThree;

    /**
     * The exhibition category ids are separate fields from the cateId fields above, so setting one
     * set does not fill the other.
     */
    public String exhibitionCateIdOne;
    public String exhibitionCateIdTwo;
    public String exhibitionCateIdThree;

    public String labelNames;
    public String labelGroupNames;

    // 品牌id
    public String brandId;

    /**
     * Defaults to false, so the request is not sorted by visits unless a caller sets it.
     */
    public boolean visitedSort;

    public String warehouse;
}
