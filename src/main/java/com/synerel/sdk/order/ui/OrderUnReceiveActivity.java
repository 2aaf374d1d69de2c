/*
 * Hosts the list of orders awaiting receipt. It gives OrderBaseActivity its layout and a list
 * fragment from FragmentCreator, and the left button only finishes the screen.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderUnReceiveFragment;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;

/**
 * 待收货订单列表
 */
public class OrderUnReceiveActivity extends OrderBaseActivity<OrderUnReceiveFragment> {

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.order_unreceive_activity;
	}

	@Override
	public void onLeftClicked() {
		finish();
	}

	@Override
	OrderUnReceiveFragment createOrderFragment() {
		// The cast throws ClassCastException unless the creator returns an OrderUnReceiveFragment
		// for this type.
		return (OrderUnReceiveFragment) FragmentCreator
				.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_OrderUnReceiveFragment);
	}

}
