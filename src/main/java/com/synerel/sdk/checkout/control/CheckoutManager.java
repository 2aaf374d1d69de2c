/*
 * Performs the checkout network requests. Each amount request first checks the static DEBUG flag
 * and, when it is set, answers at once with canned amounts from testCode; otherwise it posts the
 * parameters, and the response is parsed into the given result class for the callback. The V2 and
 * generic buy-now requests share one endpoint and result type, while the original cart request and
 * the warehouse query use APIConfig endpoints.
 */
package com.synerel.sdk.checkout.control;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.checkout.model.CheckoutInfo;
import com.synerel.sdk.checkout.model.request.CheckoutInfoParam;
import com.synerel.sdk.checkout.model.request.CheckoutWarehouseInfoParam;
import com.synerel.sdk.checkout.model.request.V2CheckoutInfoParam;
import com.synerel.sdk.checkout.model.result.CheckoutCrossInfoResult;
import com.synerel.sdk.checkout.model.result.CheckoutInfoResult;
import com.synerel.sdk.checkout.model.result.V2CheckoutInfoResult;

/**
 * 结算相关Manager
 */
public class CheckoutManager
{
    /**
     * Set by Checkout.setDebug and read at the start of each amount request.
     */
    public static boolean DEBUG = false;

    /**
     * Calls onSuccess synchronously on the calling thread with a CheckoutInfo rather than a result
     * class, holding four amount strings: 188.0 goods total, 28.0 activity discount, 8.0 savings
     * and 168.0 to pay.
     */
    protected void testCode(VipAPICallback callback)
    {
        CheckoutInfo info = new CheckoutInfo();
        CheckoutInfo.AmountTotalInfo amountTotalInfo = new CheckoutInfo.AmountTotalInfo();
        amountTotalInfo.goodsTotal = "188.0";
        amountTotalInfo.activeFavTotal = "28.0";
        amountTotalInfo.savingGoodsTotal = "8.0";
        amountTotalInfo.payTotal = "168.0";
        info.setAmount(amountTotalInfo);
        callback.onSuccess(info);
    }

    public void requestCheckoutInfo(CheckoutInfoParam param, VipAPICallback callback)
    {
        if (DEBUG)
        {
            testCode(callback);
            // The return keeps the sample reply the only callback; without it the real request
            // would also fire.
            return;
        }
        AQueryCallbackUtil.post(APIConfig.POST_CALC_AMOUNT, param, CheckoutInfoResult.class, callback);
    }

    /**
     * 请求结算界面数据-支付中心
     */
    public void requestCheckoutInfoV2(V2CheckoutInfoParam param, VipAPICallback callback)
    {
        if (DEBUG)
        {
            testCode(callback);
            return;
        }
        // Same endpoint and result class as the VipBaseSecretParam overload below.
        AQueryCallbackUtil.post("https://api.shop.example/hhc/app/checkout/calc_amount/v1", param,
                V2CheckoutInfoResult.class, callback);
    }

    /**
     * 立即购买的结算信息（海淘/立即购买参数），与购物车结算同一接口
     */
    public void requestCheckoutInfo(VipBaseSecretParam param, VipAPICallback callback)
    {
        if (DEBUG)
        {
            testCode(callback);
            return;
        }
        AQueryCallbackUtil.post("https://api.shop.example/hhc/app/checkout/calc_amount/v1", param,
                V2CheckoutInfoResult.class, callback);
    }

    /**
     * 查询订单仓库信息
     *
     * @param callback
     */
    public void requestOrderWarehouseInfo(CheckoutWarehouseInfoParam param, VipAPICallback callback)
    {
        // GET rather than POST, and not affected by DEBUG.
        AQueryCallbackUtil.commonGet(APIConfig.GET_CROSS_CHECKOUT_INFO, param, CheckoutCrossInfoResult.class,
                callback);
    }

}
