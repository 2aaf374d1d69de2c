/*
 * Hosts the coupon activation fragment in a plain container. When the screen is destroyed, it
 * passes the fragment's activated-coupon info to the coupon controller. initView reuses a fragment
 * already registered under the "content" tag, as after recreation. Only when there is none does it
 * create one through FragmentCreator and add it.
 */
package com.synerel.sdk.vippms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.ui.fragment.ActivateCouponFragment;

public class ActivateCouponActivity extends BaseActivity {

    protected ActivateCouponFragment mFragment;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, ActivateCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_activity_fragment_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tag lookup stops a second fragment from being added when the activity is recreated
        // from saved state.
        mFragment = (ActivateCouponFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (mFragment == null) {
            mFragment = (ActivateCouponFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_PMS_ActivateCouponFragment);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction  beginTransaction = fm.beginTransaction();
            beginTransaction.add(R.id.sdk_activity_fragment_container, mFragment, "content").commit();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy, configuration changes included, so the controller may
        // receive the info more than once; it relies on initView having set mFragment.
        CouponCreator.getCouponController().dispatchActivateCoupon(this, mFragment.getActivatedCouponInfo());
        super.onDestroy();
    }

    @Override
    protected String getStatisticsPageName() {
        // Page name reported to statistics for this screen.
        return "coupon_add";
    }
}
