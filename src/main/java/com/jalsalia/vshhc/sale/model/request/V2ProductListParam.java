package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2ProductListParam extends NewApiParam {

    public String cateIdOne;
    public String cateIdThree;
    public String sizeIds;
    public String adId;         //活动ID
    public String brandStoreSn; //品牌编码
    public int pageNum;         // 列表当前页
    public int pageSize;        //列表单页的商品个数
    /**
     * sort is a String code, so the values listed here are sent as text.
     */
    public String sort;         //排序  0:默认（综合）1:销量，2:价格 3:依据选择的频排序
    /**
     * Price bounds are Strings here, whereas PmsProductListParam uses Integer.
     */
    public String priceStart;   //最低价格
    public String priceEnd;     //最高价格
    public String keyword;      //关键字
    /**
     * The explicit 0 equals the int default, and 0 is sent unless changed.
     */
    public int  searchPool = 0;
    public String goodsIds;

    public int source;          // V2GoodsSource.type
    public String zoneIds;
    public String tagAct;
    public int tagReward;
    public String tagSupplier;
    public String tagCoupon;
    public String ptpTagId;
    public String brandAdId;
    public String goodsType;
    public int tagPms;          // 1: special-sale goods only
    public int filterNoStock;   // 1: goods in stock only
    public String priceTagId;
    public String attrId2OptionIds;
    public String topId;        // ranking lists
    public String topType;

    public V2ProductListParam() {
    }

    /**
     * Either argument may be null. A null source leaves the code at 0 (UNKNOW); the base param's own
     * source, brandStoreSn and ptpTagId are not copied.
     */
    public V2ProductListParam(V2GoodsSource source, V2GoodsBaseParam baseParam) {
        if (source != null) {
            this.source = source.type;
        }
        if (baseParam != null) {
            searchPool = baseParam.searchPool;
            tagCoupon = baseParam.tagCoupon;
            adId = baseParam.adId;
            zoneIds = baseParam.zoneIds;
            tagAct = baseParam.tagAct;
            tagReward = baseParam.tagReward;
            tagSupplier = baseParam.tagSupplier;
        }
    }

    /**
     * True when no filter narrows the list: no size, price, price tag, category or attribute, and
     * neither the special-sale nor the in-stock switch. Brands and sorting don't count.
     */
    public boolean isFilterEmpty() {
        return TextUtils.isEmpty(sizeIds) && TextUtils.isEmpty(priceStart) && TextUtils.isEmpty(priceEnd)
                && TextUtils.isEmpty(priceTagId) && TextUtils.isEmpty(cateIdThree) && TextUtils.isEmpty(attrId2OptionIds)
                && tagPms == 0 && filterNoStock == 0;
    }

    public boolean isBrandEmpty() {
        return TextUtils.isEmpty(brandStoreSn);
    }
}
