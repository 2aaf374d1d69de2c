/*
 * Lists orders waiting to be received. It defers layout and data loading to OrderBaseFragment and
 * supplies the un-receive list adapter. It also closes the page on the title bar's left button and
 * reports the page to statistics as receipt_order.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.OrderBaseAdapter;
import com.synerel.sdk.custom.ISDKAdapterCreator;

/**
 * 待收货列表
 */
public class OrderUnReceiveFragment extends OrderBaseFragment {

    @Override
    protected int provideLayoutResId() {
        return super.provideLayoutResId();
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
    }

    @Override
    protected OrderBaseAdapter createAdapter() {
        // The cast relies on the un-receive list type producing an OrderBaseAdapter.
        return (OrderBaseAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
                ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ORDER_UN_RECEIVE_LIST);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected String getStatisticsPageName() {
        return "receipt_order";
    }
}
