/*
 * Base screen for promotion management that shows one coupon fragment supplied by subclasses
 * through createCouponFragment. initData calls showCouponList, which adds or reuses the fragment
 * under the "coupon" tag and shows it. It then sets the title bar's right button visibility from
 * VipPMSConfig.useActivateCoupon. The static launchers add FLAG_ACTIVITY_NEW_TASK only when the
 * context is not an Activity, because starting an activity from another kind of context needs a
 * new task.
 */
package com.synerel.sdk.vippms.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.vippms.VipPMSConfig;

/**
 * 优惠管理基类
 */
public abstract class PMSBaseTabActivity extends BaseActivity {

    protected Fragment mCouponFragment;

    protected static <T extends PMSBaseTabActivity> void enterCoupon(Context context, Class<T> cls) {

        Intent intent = new Intent(context, cls);
        // A flag of 0 for an Activity context keeps the new screen in the caller's task.
        intent.addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the same launch logic as enterCoupon; the class passed in decides which screen opens.
     */
    protected static <T extends PMSBaseTabActivity> void enterGiftCard(Context context, Class<T> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_pms;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showCouponList();
    }

    @Override
    protected void initListener() {
    }


    /**
     * The fragment is created and added only once, and one restored after recreation is reused.
     * Later calls just show it again, and the title bar is refreshed each time.
     */
    protected void showCouponList() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        if (mCouponFragment == null) {
            mCouponFragment = fm.findFragmentByTag("coupon");
        }
        if (mCouponFragment == null) {
            mCouponFragment = createCouponFragment();
            //加入
            fragmentTransaction.add(R.id.pms_fragment_container, mCouponFragment, "coupon");
        }

        fragmentTransaction.show(mCouponFragment);
        fragmentTransaction.commit();

        showTitlebarOnCouponTab();
    }


    protected abstract Fragment createCouponFragment();

    protected void showTitlebarOnCouponTab() {
        // The right title button is visible only when activation is enabled in the config, and
        // nothing changes if the activity has no SDK title bar.
        if (VipPMSConfig.useActivateCoupon) {
            if (hasSDKTitleBar()) {
                getSDKTitleBar().setRightVisibility(View.VISIBLE);
            }
        } else {
            if (hasSDKTitleBar()) {
                getSDKTitleBar().setRightVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        finish();
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();

    }

    @Override
    public boolean canFragmentControlSDKTitleBar() {
        return false;
    }

}
