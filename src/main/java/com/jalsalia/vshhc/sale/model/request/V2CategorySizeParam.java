/*
 * Serializable category-size request for the NewApiParam API, scoped by keyword, ad id,
 * categories, warehouse, brand store sn, platform and stock flag; every field starts null.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

import java.io.Serializable;

public class V2CategorySizeParam extends NewApiParam implements Serializable{
    public String keyword;//搜索词
    public String adId;
    public String cateIdOne;// 一级分类id
    public String cateIdThree;  //品牌三级分类标识
    public String warehouse;
    public String brandStoreSn;
    public String platform;
    public String hasStock;//是否有库存
}
