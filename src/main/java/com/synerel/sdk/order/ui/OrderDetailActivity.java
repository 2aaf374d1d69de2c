/*
 * Screen that hosts an OrderDetailFragment in R.id.root_group. The BaseActivity hooks initData and
 * initListener do nothing here, and initView places the fragment. On first creation the fragment
 * comes from FragmentCreator and is added. After recreation the fragment the FragmentManager
 * restored is reused. The left title button closes the screen.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderDetailFragment;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

/**
 * 订单详情（通用：已申请售后、已取消等）
 */
public class OrderDetailActivity extends BaseActivity {

    protected FragmentManager fragmentManager;
    protected FragmentTransaction transaction;
    protected OrderDetailFragment orderDetailFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_detail_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // After recreation the FragmentManager has already restored the fragment, and adding a new
        // one would stack a second copy in the same container.
        if (savedInstanceState != null) {
            orderDetailFragment = (OrderDetailFragment) fragmentManager.findFragmentById(R.id.root_group);
        }
        if (orderDetailFragment == null) {
            orderDetailFragment = (OrderDetailFragment) FragmentCreator
                    .getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_OrderDetailFragment);
            // Reached on first creation, or when no fragment was restored into the container.
            transaction.add(R.id.root_group, orderDetailFragment).commit();
        }
    }

    @Override
    public void onLeftClicked() {
        finish();
    }
}
