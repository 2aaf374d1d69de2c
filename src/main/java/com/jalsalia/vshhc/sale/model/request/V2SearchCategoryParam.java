/*
 * Category search request for the NewApiParam API, either built empty and filled field by field or
 * seeded from a goods source and a shared base param.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2SearchCategoryParam extends NewApiParam {

    public String adId;
    public String brandStoreSn; //品牌编码
    public String cateIdThree;  //品牌三级分类标识

    public String keyword;

    public int source;          // V2GoodsSource.type
    public int searchPool;
    public String zoneIds;
    public String tagSupplier;
    public String ptpTagId;
    public String goodsType;

    public V2SearchCategoryParam() {
    }

    /**
     * Either argument may be null. A null source leaves the code at 0 (UNKNOW).
     */
    public V2SearchCategoryParam(V2GoodsSource source, V2GoodsBaseParam baseParam) {
        if (source != null) {
            this.source = source.type;
        }
        // Only searchPool, adId, zoneIds and tagSupplier are copied; keyword, brandStoreSn,
        // cateIdThree, ptpTagId and goodsType stay null for the caller to set.
        if (baseParam != null) {
            searchPool = baseParam.searchPool;
            adId = baseParam.adId;
            zoneIds = baseParam.zoneIds;
            tagSupplier = baseParam.tagSupplier;
        }
    }
}
