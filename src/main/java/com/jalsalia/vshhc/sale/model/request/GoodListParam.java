/*
 * Serializable goods-list request on BaseRequest that combines keyword, brand, category, gift,
 * sorting, expiry-price and paging filters in one object; unset strings stay null and are left for
 * the sender to handle.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

import java.io.Serializable;

public class GoodListParam extends BaseRequest implements Serializable{

    public String gid;
    public String keyword;
    public String hasStock;
    public String sort;
    public String brandId;       // 品牌ID.

    public String source;
    public String app_id;
    public String app_version;
    public String toAssembleGids;
    public String brandStoreSn;
    public String sortId;//排序id

    public String cateNameOne;
    public String cateNameTwo;
    public String exhibitionCateIdThree;//展示分类（三级）
    public String activeGivetype;
    public String brandType;

    //赠品专属
    public String detailGid;

    //发现页效期筛选 过滤dto
    public boolean filterProduct;
    //发现页效期筛选
    public String thresholdPrice;//阀值

    /**
     * start defaults to 1 rather than 0, so a first-page request needs no explicit start; limit
     * stays 0 unless a caller sets it.
     */
    public int  start = 1;
    public int  limit;
    public String warehouse;
    public String sizeName;
    public String withPurchaseStatus;
    public String saleMode;//是否支持之家到店自提
}
