/*
 * Lists orders using the shared OrderBaseFragment flow and layout. It supplies an adapter of the
 * SDK post-list type from CartAdapterCreator and its own statistics page name. Pressing the title
 * bar's left button closes the host activity.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.OrderBaseAdapter;
import com.synerel.sdk.custom.ISDKAdapterCreator;

public class OrderPostFragment extends OrderBaseFragment {

    /**
     * provide layout.
     */
    @Override
    protected int provideLayoutResId() {
        return super.provideLayoutResId();
    }

    /**
     * init data.
     */
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
    }

    /**
     * set adapter.
     */
    @Override
    protected OrderBaseAdapter createAdapter() {
        // The cast expects the creator to return an OrderBaseAdapter for this adapter type.
        return (OrderBaseAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_POST_LIST);
    }

    /**
     * click title bar left button.
     */
    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected String getStatisticsPageName() {
        return "receipt_order";
    }

}
