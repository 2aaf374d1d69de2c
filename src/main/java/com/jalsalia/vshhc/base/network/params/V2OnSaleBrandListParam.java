/*
 * Query for brands on sale, filled either field by field or from a V2GoodsSource and a
 * V2GoodsBaseParam through the second constructor.
 */
package com.jalsalia.vshhc.base.network.params;

import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.synerel.sdk.api.NewApiParam;

public class V2OnSaleBrandListParam extends NewApiParam {

    public String cateIdOne;

    public String cateIdThree;

    // 搜索关键字
    public String keyword;

    // 广告Id
    public String adId;

    /**
     * Holds the type of the source passed to the constructor, not the source object itself.
     */
    public int source;          // V2GoodsSource.type
    public int searchPool;
    public String zoneIds;
    public String tagSupplier;
    public String ptpTagId;
    public String goodsType;
    /**
     * Defaults to 0, so the special-sale filter applies only when a caller sets it to 1.
     */
    public int tagPms;          // 1: special-sale goods only

    /**
     * Leaves every field at its Java default: 0 for ints and null for strings.
     */
    public V2OnSaleBrandListParam() {
    }

    /**
     * Either argument may be null. A null source leaves the code at 0 (UNKNOW).
     */
    public V2OnSaleBrandListParam(V2GoodsSource source, V2GoodsBaseParam baseParam) {
        if (source != null) {
            this.source = source.type;
        }
        // Copies only searchPool, adId, zoneIds and tagSupplier; cateIdOne, cateIdThree, keyword,
        // ptpTagId, goodsType and tagPms still have to be set by the caller.
        if (baseParam != null) {
            searchPool = baseParam.searchPool;
            adId = baseParam.adId;
            zoneIds = baseParam.zoneIds;
            tagSupplier = baseParam.tagSupplier;
        }
    }
}
