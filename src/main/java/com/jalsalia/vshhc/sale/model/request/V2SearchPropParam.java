/*
 * Request parameters for the search UI call, built from a goods source and an optional
 * V2GoodsBaseParam filter.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 搜索ui接口
 */
public class V2SearchPropParam extends NewApiParam {
    public String keyword;
    public String brandStoreSn;
    public String cateIdOne;
    public String cateIdThree;
    public String goodsType;
    public String ptpTagId;
    public int tagPms;


    public int source;
    public int searchPool;
    public String tagCoupon;
    public String adId;
    public String zoneIds;
    public String tagAct;
    public int tagReward;
    public String tagSupplier;


    /**
     * A null source leaves this.source at 0, the same number as UNKNOW. A non-null filter supplies
     * searchPool, tagCoupon, adId, zoneIds, tagAct, tagReward and tagSupplier. keyword, the
     * category IDs, brandStoreSn, goodsType, ptpTagId and tagPms are not touched here.
     */
    public V2SearchPropParam(V2GoodsSource source, V2GoodsBaseParam filterSearchWords) {
        if (source != null) {
            this.source = source.type;
        }

        if (filterSearchWords != null) {
            searchPool = filterSearchWords.searchPool;
            tagCoupon = filterSearchWords.tagCoupon;
            adId = filterSearchWords.adId;
            zoneIds = filterSearchWords.zoneIds;
            tagAct = filterSearchWords.tagAct;
            tagReward = filterSearchWords.tagReward;
            tagSupplier = filterSearchWords.tagSupplier;
        }
    }
}
