/*
 * Lists orders waiting for payment. Loading and display come from OrderBaseFragment; this class
 * supplies only the unpaid-list adapter, closes the page on the title bar's left button and
 * reports the page as wait_pay_order.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.OrderBaseAdapter;
import com.synerel.sdk.custom.ISDKAdapterCreator;

/**
 * 待付款列表
 */
public class OrderUnPaidFragment extends OrderBaseFragment {
    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

    }

    @Override
    protected OrderBaseAdapter createAdapter() {
        // The creator returns a general adapter, so the cast relies on the unpaid-list type
        // producing an OrderBaseAdapter.
        return (OrderBaseAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
                ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ORDER_UNPAID_LIST);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected String getStatisticsPageName() {
        return "wait_pay_order";
    }
}
