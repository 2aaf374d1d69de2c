/*
 * Hosts the coupon list fragment from FragmentCreator inside R.id.coupon_fragment_container.
 * initView looks for a fragment under the "coupon" tag before creating one, so a fragment the
 * FragmentManager already holds is reused instead of added a second time.
 */
package com.jalsalia.vshhc.sdk.coupon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;

public class FlowerCouponActivity extends BaseActivity {

    Fragment mCouponFragment;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, FlowerCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fragmentMgr = getSupportFragmentManager();
        FragmentTransaction orderListFTS = fragmentMgr.beginTransaction();

        // Adds the fragment only when none is attached under the "coupon" tag yet; otherwise
        // only shows it.
        if (mCouponFragment == null) {
            mCouponFragment = fragmentMgr.findFragmentByTag("coupon");
        }
        if (mCouponFragment == null) {
            mCouponFragment = createCouponFragment();
            orderListFTS.add(R.id.coupon_fragment_container, mCouponFragment, "coupon");
        }
        orderListFTS.show(mCouponFragment);
        orderListFTS.commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_coupon;
    }

    @Override
    public boolean canFragmentControlSDKTitleBar() {
        return false;
    }

    /**
     * Protected so that a subclass can supply a different fragment for the same container.
     */
    protected Fragment createCouponFragment() {
        return FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_PMS_CouponListFragment);
    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        // Closes the screen after the superclass has handled the left title-bar click.
        finish();
    }

}
