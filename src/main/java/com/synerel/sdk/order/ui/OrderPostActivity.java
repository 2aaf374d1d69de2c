/*
 * Shows the fragment that FragmentCreator supplies for SDK_OrderPostFragment in the shared
 * order-activity container, with no extra data or listeners.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderPostFragment;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;

public class OrderPostActivity extends OrderBaseActivity<OrderPostFragment> {

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_post_list_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    OrderPostFragment createOrderFragment() {
        // This cast throws ClassCastException if the creator returns another fragment type.
        return (OrderPostFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_OrderPostFragment);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

}
