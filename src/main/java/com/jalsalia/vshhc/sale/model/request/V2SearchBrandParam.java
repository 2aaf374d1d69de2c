/*
 * Brand search request for the NewApiParam API; the search word goes in key, not keyword as in the
 * other search params.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2SearchBrandParam extends NewApiParam {

    public String adId;
    public String brandStoreSn; //品牌编码
    public String cateIdOne;    //一级分类id
    public String cateIdThree;  //品牌三级分类标识
    public String key;          //搜索词

}
