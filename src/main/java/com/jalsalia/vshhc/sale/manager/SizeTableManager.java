/*
 * Fetches the size table of a goods item with one static GET request. The parsed SizeTibleResult
 * goes straight to the caller's callback, and the private constructor keeps the class from being
 * instantiated.
 */
package com.jalsalia.vshhc.sale.manager;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.sale.model.request.SizeTableParam;
import com.jalsalia.vshhc.sale.model.response.SizeTibleResult;

public class SizeTableManager {

    private SizeTableManager() {

    }

    /**
     * 获取商品尺码说明
     */
    public static void getGoodSizeTible(SizeTableParam param, VipAPICallback callBack) {
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/goods/sizeTableHtml/v1", param, SizeTibleResult.class, callBack);
    }
}
