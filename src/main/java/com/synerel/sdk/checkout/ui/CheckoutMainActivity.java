/*
 * Hosts the checkout screen. startMe launches it, optionally with a CheckoutGoodsInfo extra, and
 * initView places the fragment supplied by CheckoutCreator into the container. This class does not
 * read the goods extra itself.
 */
package com.synerel.sdk.checkout.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.checkout.model.CheckoutGoodsInfo;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

/**
 * Holder activity only.
 */
public class CheckoutMainActivity extends BaseActivity {

    /**
     * Extra key for the goods info that the second startMe overload attaches.
     */
    public static final String CHECKOUT_GOODS_INTO = "checkout_goods";

    public static void startMe(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, for example an
        // application context, because Android requires it to start an activity from outside one.
        context.startActivity(new Intent(context, CheckoutMainActivity.class)
                .addFlags(!(context instanceof Activity) ? Intent.FLAG_ACTIVITY_NEW_TASK : 0));
    }

    public static void startMe(Context context, CheckoutGoodsInfo checkoutGoodsInfo) {
        context.startActivity(new Intent(context, CheckoutMainActivity.class)
                .putExtra(CHECKOUT_GOODS_INTO, checkoutGoodsInfo)
                .addFlags(!(context instanceof Activity) ? Intent.FLAG_ACTIVITY_NEW_TASK : 0));
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_activity_checkout_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tag lookup avoids adding a second fragment when the activity is recreated and the
        // fragment manager has already restored the existing one.
        if (getSupportFragmentManager().findFragmentByTag("content") == null) {
            Fragment contentFragment = CheckoutCreator.getCheckoutMainFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sdk_activity_fragment_container, contentFragment, "content")
                    .commit();
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // The back event is logged after the default back handling has run.
        super.onBackPressed();
        CpEvent.trig(CpConfig.event_prefix + "checkout_back");
    }
}
