/*
 * Hosts the unpaid-order list. It gives the generic OrderBaseActivity parent its layout and an
 * OrderUnPaidFragment built by FragmentCreator.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderUnPaidFragment;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;

/**
 * 待支付订单列表
 */
public class OrderUnPaidActivity extends OrderBaseActivity<OrderUnPaidFragment> {

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_unpaid_activity;
    }


    @Override
    OrderUnPaidFragment createOrderFragment() {
        // The cast throws ClassCastException unless FragmentCreator returns an OrderUnPaidFragment
        // for SDK_OrderUnPaidFragment.
        return (OrderUnPaidFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_OrderUnPaidFragment);
    }

    @Override
    public void onLeftClicked() {
        // back() runs before finish(), so the left button and the back key pass through the same
        // step; back() has an empty body here, so only finish() has an effect.
        back();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            back();
        }
        // The back key still reaches super, so the default back handling runs after back().
        return super.onKeyDown(keyCode, event);
    }

    public void back() {
    }

    public void refreshLayout() {

    }
}
