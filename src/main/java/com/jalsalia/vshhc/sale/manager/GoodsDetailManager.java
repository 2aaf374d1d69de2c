/*
 * Posts a V2GoodsDetailParam to the goods detail endpoint and hands the response, parsed as
 * V2GoodsDetailResult, straight to the caller's callback; the private constructor keeps the class
 * to static use.
 */
package com.jalsalia.vshhc.sale.manager;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.sale.model.request.V2GoodsDetailParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsDetailResult;

public class GoodsDetailManager {
    private GoodsDetailManager() {
    }

    /**
     * 获取商品详情
     *
     * @param param
     * @param callback
     */
    public static void requestGoodsDetailV2(V2GoodsDetailParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post("https://api.flowershop.example/hhc/app/goods_detail/v2", param, V2GoodsDetailResult.class, callback);
    }
}
