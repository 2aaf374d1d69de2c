/*
 * Request parameters holding the ids of goods to remove from favorites.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 商品取消收藏
 */
public class V2GoodsCollectDeleteParam extends NewApiParam {
    public String ids;
}
