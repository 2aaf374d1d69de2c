/*
 * Static wrappers for the lottery endpoints. Each one posts a parameter object to a fixed address
 * through AQueryCallbackUtil and hands the outcome to the callback; unlike CpsNetworks, this class
 * does not extend NetworkBase.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.sale.model.request.LotteryInfoParam;
import com.jalsalia.vshhc.sale.model.request.LotteryStartParam;
import com.jalsalia.vshhc.sale.model.response.LotteryInfoResult;
import com.jalsalia.vshhc.sale.model.response.LotteryStartResult;
import com.jalsalia.vshhc.sale.model.response.LotteryTipsResult;

public class LotteryNetworks {
    /**
     * 获取抽奖提示信息
     *
     * @param callback
     */
    public static void getLotteryTips(VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/lottery/tips/v1";
        // Tips need no caller input, so a fresh NewApiParam is sent.
        AQueryCallbackUtil.post(url, new NewApiParam(), LotteryTipsResult.class, callback);
    }

    /**
     * 获取抽奖默认信息
     */
    public static void getLotteryDefault(LotteryInfoParam param, VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/lottery/default/v1";
        AQueryCallbackUtil.post(url, param, LotteryInfoResult.class, callback);
    }

    /**
     * C端发起抽奖
     */
    public static void lotteryStart(LotteryStartParam param, VipAPICallback callback) {
        String url = "https://api.store.example/hhc/app/promote/lottery/start/v1";
        // The caller builds LotteryStartParam; getLotteryDefault likewise forwards its
        // LotteryInfoParam unchanged.
        AQueryCallbackUtil.post(url, param, LotteryStartResult.class, callback);
    }
}
