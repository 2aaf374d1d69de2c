/*
 * Wraps rankList, a list of V2GoodsHotWordRankingModel entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.V2GoodsHotWordRankingModel;

import java.util.List;

public class V2GoodsHotwordListResponse {

    public List<V2GoodsHotWordRankingModel> rankList;
}
