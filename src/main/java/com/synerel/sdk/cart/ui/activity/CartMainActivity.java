/*
 * Hosts the cart screen as a single CartFragment inside a generic fragment container layout.
 * Callers open it through startMe. After recreation it reuses the fragment the framework restored
 * instead of adding a second one. New intents delivered to a running instance are passed on to
 * that fragment.
 */
package com.synerel.sdk.cart.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.fragment.CartFragment;
import com.synerel.sdk.customui.activity.BaseActivity;

/**
 * 购物车容器页面
 */
public class CartMainActivity extends BaseActivity {

    protected CartFragment mCartFragment;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, CartMainActivity.class);
        // A context that is not an Activity has no task to start the screen in, so the new-task
        // flag is added only then; an Activity context adds flags 0, which changes nothing.
        intent.addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_activity_fragment_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "content" tag lets a recreated activity find the fragment the framework already
        // re-attached; without this lookup a rotation would stack a second CartFragment in the
        // same container.
        mCartFragment = (CartFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (mCartFragment == null) {
            mCartFragment = CartFragment.newInstanceForSingleActivity();
            getSupportFragmentManager().beginTransaction().add(R.id.sdk_activity_fragment_container, mCartFragment, "content").commit();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //do nothing
    }

    @Override
    protected void initListener() {
        //do nothing
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The null check covers an intent that arrives before initView has assigned the fragment.
        if (mCartFragment != null) mCartFragment.onNewIntent(intent);
    }

    @Override
    protected boolean isCpEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getStatisticsPageName() {
        return "cart";
    }
}
