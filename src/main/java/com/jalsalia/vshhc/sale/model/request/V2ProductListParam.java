package com.jalsalia.vshhc.sale.model.request;

import android.text.TextUtils;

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

    public int source;
    public String zoneIds;
    public String tagAct;
    public int tagReward;
    public String tagSupplier;
    public String tagCoupon;
    public String ptpTagId;
    public String brandAdId;
    public String goodsType;
    /**只看特卖 1:是*/
    public int tagPms;
    /**只看有货 1:是*/
    public int filterNoStock;
    public String priceTagId;
    /**属性筛选 "attrId:optionId;..."*/
    public String attrId2OptionIds;
    /**榜单*/
    public String topId;
    public String topType;

    public V2ProductListParam() {
    }

    /**
     * Both arguments may be null. A null source leaves the code at 0, which is UNKNOW's type; the
     * base param's scope fields are copied as V2SearchPropParam copies them.
     */
    public V2ProductListParam(V2GoodsSource source, V2GoodsBaseParam filterSearchWords) {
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

    /**
     * No category, size, price, price tag or attribute filter, and neither switch (in stock, special
     * sale) on. Sorting and brands are not counted.
     */
    public boolean isFilterEmpty() {
        return TextUtils.isEmpty(cateIdThree) && TextUtils.isEmpty(sizeIds)
                && TextUtils.isEmpty(priceStart) && TextUtils.isEmpty(priceEnd)
                && TextUtils.isEmpty(priceTagId) && TextUtils.isEmpty(attrId2OptionIds)
                && filterNoStock == 0 && tagPms == 0;
    }

    public boolean isBrandEmpty() {
        return TextUtils.isEmpty(brandStoreSn);
    }
}
