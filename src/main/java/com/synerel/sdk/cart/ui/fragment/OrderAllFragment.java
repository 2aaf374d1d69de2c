/*
 * Displays the list of all orders. It keeps OrderBaseFragment's setup and supplies its own layout,
 * an adapter of the all-orders type and the statistics page name "all_order". The back action
 * closes the screen through finish.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.OrderBaseAdapter;
import com.synerel.sdk.custom.ISDKAdapterCreator;

/**
 * 订单列表
 */
public class OrderAllFragment extends OrderBaseFragment {


	@Override
	protected int provideLayoutResId() {
		return R.layout.order_all_list;
	}

	@Override
	protected void initData(View convertView, Bundle savedInstanceState) {
		super.initData(convertView, savedInstanceState);
	}

	@Override
	protected OrderBaseAdapter createAdapter() {
		// The cast requires CartAdapterCreator to return an OrderBaseAdapter for
		// SDK_ADAPTER_TYPE_ORDER_ALL_LIST.
		return (OrderBaseAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
				ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ORDER_ALL_LIST);
	}

	@Override
	protected String getStatisticsPageName() {
		return "all_order";
	}

	@Override
	public void onLeftClicked() {
		finish();
	}
}
