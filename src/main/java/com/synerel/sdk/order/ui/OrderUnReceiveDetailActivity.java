/*
 * Shows the detail of an order awaiting receipt. initView puts one detail fragment from
 * FragmentCreator into root_group, or keeps the one the FragmentManager restored. The manager and
 * transaction are private, and only the fragment field is open to subclasses.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.OrderUnReceiveDetailFragment;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

/**
 * 待收货订单详情
 */
public class OrderUnReceiveDetailActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    protected OrderUnReceiveDetailFragment orderUnReceiveDetailFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_unreceive_detail_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // A fragment restored after recreation is kept instead of adding a second one.
        orderUnReceiveDetailFragment = (OrderUnReceiveDetailFragment) fragmentManager.findFragmentById(R.id.root_group);
        if (orderUnReceiveDetailFragment != null) {
            return;
        }
        // Reached only when no fragment was restored; on the restore path transaction stays null.
        transaction = fragmentManager.beginTransaction();
        orderUnReceiveDetailFragment = (OrderUnReceiveDetailFragment) FragmentCreator
                .getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_OrderUnReceiveDetailFragment);

        // commit() is asynchronous, so the fragment attaches after initView returns, not during
        // it.
        transaction.add(R.id.root_group, orderUnReceiveDetailFragment).commit();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only calls super; orderUnReceiveDetailFragment keeps its reference until the activity
        // object itself is gone.
        super.onDestroy();
    }
}
