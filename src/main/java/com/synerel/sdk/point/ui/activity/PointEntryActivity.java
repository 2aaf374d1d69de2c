/*
 * Hosts the points entry screen: initView attaches the points main fragment from FragmentCreator
 * to root_container, unless a restored state already holds one there. The title bar's left button
 * closes the screen and its right button opens the points help through PointSupport.
 */
package com.synerel.sdk.point.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.point.custom.FragmentCreator;
import com.synerel.sdk.point.custom.PointSupport;
import com.synerel.sdk.point.ui.fragment.PointEntryFragment;

public class PointEntryActivity extends BaseActivity {
    protected FragmentManager mFragmentManager;

    protected FragmentTransaction mTransaction;

    protected PointEntryFragment mFragment;

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_point_entry;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        // Only after recreation can the fragment manager already hold the restored fragment;
        // reusing it avoids stacking a second fragment in root_container.
        if (savedInstanceState != null) {
            mFragment = (PointEntryFragment) mFragmentManager.findFragmentById(R.id.root_container);
        }
        if (mFragment == null) {
            mTransaction = mFragmentManager.beginTransaction();
            // The cast needs FragmentCreator to return a PointEntryFragment for this type,
            // otherwise it throws ClassCastException.
            mFragment = (PointEntryFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_PointMainFragment);
            mTransaction.add(R.id.root_container, mFragment).commit();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initSDKTitleBar() {
        super.initSDKTitleBar();
        // the right button opens the points rules (onRightClicked)
        if (hasSDKTitleBar()) {
            getSDKTitleBar().setRightText(getString(R.string.point_entry_title_right_text));
        }
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {
        PointSupport.enterPointHelp(this);
    }

    @Override
    public boolean canFragmentControlSDKTitleBar() {
        return false;
    }

    @Override
    protected String getStatisticsPageName() {
        return "peanut_personal";
    }
}
