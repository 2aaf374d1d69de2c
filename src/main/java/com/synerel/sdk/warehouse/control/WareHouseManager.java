/*
 * Issues the warehouse network calls through AQueryCallbackUtil. These are an area/warehouse
 * lookup, either asynchronously to the WareApi address or as a blocking GET to a given URL, and an
 * address analysis.
 */
package com.synerel.sdk.warehouse.control;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.warehouse.control.api.WareApi;
import com.synerel.sdk.warehouse.modle.AnalyzeAddressParam;
import com.synerel.sdk.warehouse.modle.GetAnalyzeAddressResult;

public class WareHouseManager {

    /**
     * 获取地址对应的仓库
     */
    public void requestGetAreaWareHouse(BaseParam param, VipAPICallback callback) {
        AQueryCallbackUtil.commonGet(WareApi.GET_AREA_WARE_HOUSE, param, String.class, callback);
    }

    /**
     * Blocks the calling thread and throws on failure, so WareHouseController runs it on a pool
     * thread.
     */
    public String requestGetAreaWareHouse(String url) throws Exception {
        return AQueryCallbackUtil.doGetDirectly(url);
    }

    /**
     * Analyze address
     */
    public void analyzeAddress(AnalyzeAddressParam param, VipAPICallback callback) {
        final String url = WareApi.ANALYZE_ADDRESS;
        // The response is parsed as GetAnalyzeAddressResult before it reaches the callback.
        AQueryCallbackUtil.get(url, param, GetAnalyzeAddressResult.class, callback);
    }

}
