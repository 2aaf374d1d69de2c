/*
 * Invisible hop activity: reads a type code from "key_intent_data" (default -1), opens the cart
 * flow only when it equals TYPE_CART and the user is logged in, then finishes in every case.
 */
package com.jalsalia.vshhc.base.activity;

import android.app.Activity;
import android.os.Bundle;

import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.session.Session;

public class NotificationNavigatorActivity extends Activity {

	public static final int TYPE_CART = 1;

	private int mType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			mType = getIntent().getIntExtra("key_intent_data", -1);
		} catch (Exception e) {
		}

		navigate();
		finish();
	}

	private void navigate() {
		if (mType == TYPE_CART && Session.isLogin()) {
			CartCreator.getCartFlow().enterCart(this);
		}
	}

}
