/*
 * Entry points into checkout: a plain start, a start with HaitaoGoodsInfo or FastOrdersInfo, and
 * the ID card check, which reports through a callback.
 */
package com.synerel.sdk.checkout.control;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.checkout.model.FastOrdersInfo;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;

/**
 * 结算模块的页面跳转
 */
public interface ICheckoutFlow {

    void enterCheckout(Context context);

    void enterCheckout(Context context, HaitaoGoodsInfo checkoutInfo);

    void enterCheckout(Context context, FastOrdersInfo checkoutInfo);

    void enterCheckoutIdCardVerify(Context context, Intent intent, CheckoutIdcardVerifyCallback callback);
}
