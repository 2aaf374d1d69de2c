/*
 * Goods-detail payload with an area name and a list of V2GoodsDetail entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

public class V2GoodDetailResponse {

    public String areaName;
    public List<V2GoodsDetail> goodsList;

}
