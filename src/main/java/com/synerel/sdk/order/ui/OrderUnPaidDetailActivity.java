/*
 * Shows the detail of an unpaid order. When the view is set up, one OrderUnPaidDetailFragment is
 * placed into the root_group container. The manager, transaction and fragment are protected
 * fields, so subclasses can reach them. The left button only closes the screen.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderUnPaidDetailFragment;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

/**
 * 待支付订单详情
 */
public class OrderUnPaidDetailActivity extends BaseActivity {

	protected FragmentManager fragmentManager;
	protected FragmentTransaction transaction;

	protected OrderUnPaidDetailFragment orderUnPaidDetailFragment;

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.order_unpaid_detail_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		// A fragment restored after recreation is kept instead of adding a second one.
		orderUnPaidDetailFragment = (OrderUnPaidDetailFragment) fragmentManager.findFragmentById(R.id.root_group);
		if (orderUnPaidDetailFragment != null) {
			return;
		}
		// A transaction is begun only on a fresh start, so the early return above leaves
		// transaction null after a restore.
		transaction = fragmentManager.beginTransaction();
		orderUnPaidDetailFragment = (OrderUnPaidDetailFragment) FragmentCreator
				.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_OrderUnPaidDetailFragment);

		// commit() schedules the add instead of running it, so the fragment is not yet attached
		// when initView returns.
		transaction.add(R.id.root_group, orderUnPaidDetailFragment).commit();
	}

	@Override
	public void onLeftClicked() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This override and onResume only call super, so lifecycle behaviour stays that of
		// BaseActivity.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
