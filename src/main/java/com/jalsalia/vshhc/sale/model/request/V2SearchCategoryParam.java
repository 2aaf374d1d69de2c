package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * Same filters as V2SearchBrandParam without cateIdOne. Here the search term is named keyword.
 */
public class V2SearchCategoryParam extends NewApiParam {

    public String adId;
    public String brandStoreSn; //品牌编码
    public String cateIdThree;  //品牌三级分类标识

    public String keyword;
}
