/*
 * Request parameters pairing a goods id with an integer scene value, both fixed at construction.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.synerel.sdk.api.NewApiParam;

public class HistoryGoodsAddParams extends NewApiParam {
    String goodsId;
    int scene;

    public HistoryGoodsAddParams(String goodsId, int scene) {
        this.goodsId = goodsId;
        this.scene = scene;
    }
}
