package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 商品添加收藏
 */
public class V2GoodsCollectParam extends NewApiParam {
    /**
     * Request to add one goods to favourites.
     */
    public String goodsId;
    /**
     * 添加商品来源 0——专区商品 1——列表商品 2——推荐商品
     */
    public int scene;
}
