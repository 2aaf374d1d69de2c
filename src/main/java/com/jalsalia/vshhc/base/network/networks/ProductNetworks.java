/*
 * Static request helpers that each issue a GET through AQueryCallbackUtil, pairing an endpoint and
 * a param object with the result class the response is parsed into. Outcomes are reported back
 * through the VipAPICallback the caller passes in.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.base.network.params.RealTimeStockParam;
import com.jalsalia.vshhc.base.network.results.GiftRecommendResult;
import com.jalsalia.vshhc.base.network.results.RealTimeStockResult;

public class ProductNetworks extends NetworkBase {

    /**
     * The caller builds the RealTimeStockParam, while the gift call below sends an empty
     * NewApiParam. Results arrive on the callback typed as RealTimeStockResult.
     */
    public static void getRealTimeStockList(RealTimeStockParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get("https://api.example/goods/real_time_stock", param, RealTimeStockResult.class, callback);
    }

    /**
     * 奖品专区的礼品推荐：品牌ID和提示文案，解析为 GiftRecommendInfo。
     */
    public static void getGiftRecommend(VipAPICallback callback) {
        AQueryCallbackUtil.get("https://api.example/goods/gift_recommend", new NewApiParam(), GiftRecommendResult.class, callback);
    }

}
