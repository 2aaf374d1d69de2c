/*
 * Wraps goodsIdList, a plain list of goods id strings.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class RecommendGoodsListResponse {
    public List<String> goodsIdList;
}
