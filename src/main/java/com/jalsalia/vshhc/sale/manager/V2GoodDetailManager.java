/*
 * Fetches one goods detail with a single static GET request. The parsed V2GoodDetailResult goes
 * straight to the caller's callback, and the private constructor keeps the class from being
 * instantiated.
 */
package com.jalsalia.vshhc.sale.manager;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.sale.model.request.V2GoodDetailParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodDetailResult;

public class V2GoodDetailManager {

    private V2GoodDetailManager() {

    }

    /**
     * 获取商品详情
     */
    public static void requestGoodDetailV2(V2GoodDetailParam param, VipAPICallback callBack) {
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/goods_detail/v1", param, V2GoodDetailResult.class, callBack);
    }
}
