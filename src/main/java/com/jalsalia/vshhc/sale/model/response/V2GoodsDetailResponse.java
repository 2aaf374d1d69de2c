/*
 * Pairs an area name with a list of V2GoodsDetail entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

public class V2GoodsDetailResponse {

    public String areaName;
    public List<V2GoodsDetail> goodsList;
}
