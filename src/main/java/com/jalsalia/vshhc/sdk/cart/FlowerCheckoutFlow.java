/*
 * Plugs into the SDK's CheckoutFlow so that entering checkout opens FlowerCheckoutMainActivity.
 */
package com.jalsalia.vshhc.sdk.cart;

import android.content.Context;

import com.synerel.sdk.checkout.control.CheckoutFlow;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerCheckoutMainActivity;

public class FlowerCheckoutFlow extends CheckoutFlow {

    @Override
    public void enterCheckout(Context context) {
        FlowerCheckoutMainActivity.startMe(context);
    }
}
