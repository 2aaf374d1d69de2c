/*
 * Hosts the all-orders fragment supplied by FragmentCreator inside the shared order-activity
 * container, and opens order search when the search field is tapped.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderAllFragment;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.order.OrderCreator;

public class OrderAllActivity extends OrderBaseActivity<OrderAllFragment> {

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_all_activity;
    }

    @Override
    OrderAllFragment createOrderFragment() {
        // The cast assumes FragmentCreator returns an OrderAllFragment for this type; any other
        // fragment throws ClassCastException here.
        return (OrderAllFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_OrderAllFragment);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Tapping search_edit hands control to the order flow's search screen, with this activity
        // as context.
        this.findViewById(R.id.search_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCreator.getOrderFlow().enterOrderSearch(OrderAllActivity.this);
            }
        });

    }

    @Override
    public void onLeftClicked() {
        // Back in the title bar only closes this page.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
