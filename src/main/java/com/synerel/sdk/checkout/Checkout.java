/*
 * Static checkout SDK entry: a deprecated debug switch, and buy-now, which hands the goods to the
 * shared controller.
 */
package com.synerel.sdk.checkout;

import android.content.Context;

import com.synerel.sdk.checkout.control.CheckoutManager;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;

/**
 * Checkout SDK API
 */
public class Checkout
{
    /**
     * Debug mode API
     * @param debug
     */
    @Deprecated
    public static void setDebug(boolean debug)
    {
        // While true, CheckoutManager's amount requests return fixed sample amounts without
        // posting.
        CheckoutManager.DEBUG = debug;
    }

    /**
     * 立即购买：带着选中的商品进入结算（需登录）
     */
    public static void gotoCheckout(Context context, HaitaoGoodsInfo checkoutInfo)
    {
        CheckoutCreator.getCheckoutController().gotoCheckout(context, checkoutInfo);
    }
}
