/*
 * Default cart navigation: entering the cart opens CartMainActivity, and add-to-cart confirmation
 * starts AddToCartCaptchaFlow with the given intent extras and callback.
 */
package com.synerel.sdk.cart.control;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.cart.ui.AddToCartCaptchaFlow;
import com.synerel.sdk.cart.ui.activity.CartMainActivity;

/**
 * 购物车流程
 */
public class CartFlow implements ICartFlow{

	@Override
	public void enterCart(Context context) {
		CartMainActivity.startMe(context);
	}

	@Override
	public void confirmAddToCart(Context context, Intent intent, ConfirmAddToCardCallback callback) {
		AddToCartCaptchaFlow.startMe(context, intent, callback);
	}


}
