/*
 * Default navigation for checkout: each checkout entry starts CheckoutMainActivity with the
 * matching payload, and ID card verification is delegated to ValidateIdCardFlow with the given
 * intent and callback. Replacing it through CheckoutCreator.setCheckoutFlow changes the screens
 * that every controller entry opens.
 */
package com.synerel.sdk.checkout.control;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.cart.ui.ValidateIdCardFlow;
import com.synerel.sdk.checkout.model.FastOrdersInfo;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.checkout.ui.CheckoutMainActivity;

public class CheckoutFlow implements ICheckoutFlow
{
    @Override
    public void enterCheckout(Context context)
    {
        CheckoutMainActivity.startMe(context);
    }

    @Override
    public void enterCheckout(Context context, HaitaoGoodsInfo checkoutInfo)
    {
        CheckoutMainActivity.startMe(context, checkoutInfo);
    }

    @Override
    public void enterCheckout(Context context, FastOrdersInfo checkoutInfo)
    {
        CheckoutMainActivity.startMe(context, checkoutInfo);
    }

    @Override
    public void enterCheckoutIdCardVerify(Context context, Intent intent, CheckoutIdcardVerifyCallback callback)
    {
        ValidateIdCardFlow.startMe(context, intent, callback);
    }
}
