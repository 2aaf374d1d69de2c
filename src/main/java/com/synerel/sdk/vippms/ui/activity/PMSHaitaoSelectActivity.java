/*
 * Lets the user pick a coupon for a Haitao checkout. initView reads the pending UsablePMSParam
 * from the VipPMSController and closes at once if there is none. Otherwise it adds the
 * HaitaoCouponFragment under the "content" tag, or reuses the one already there. The choice is
 * reported from onDestroy, where dispatchResult passes the fragment's selected CouponItem to
 * dispatchChooseHaitaoPMS.
 */
package com.synerel.sdk.vippms.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.ui.fragment.HaitaoCouponFragment;

/**
 * 选择海淘结算优惠券
 */

public class PMSHaitaoSelectActivity extends BaseActivity {

    public final static String GOODS_INFO = "goodsInfo";

    protected UsablePMSParam mUsablePMSParam;
    protected HaitaoCouponFragment mUsableCouponFragment;

    public static void startMe(Context from, HaitaoGoodsInfo goodsInfo) {
        enterSelectCoupon(from, goodsInfo);
    }

    public static void enterSelectCoupon(Context context, HaitaoGoodsInfo haitaoGoodsInfo) {
        Intent intent = new Intent(context, PMSHaitaoSelectActivity.class);
        intent.addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        // The goods info travels as an intent extra, so HaitaoGoodsInfo has to be a type that
        // putExtra accepts, such as Parcelable or Serializable.
        intent.putExtra(GOODS_INFO, haitaoGoodsInfo);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_haitao_pms;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mUsablePMSParam = VipPMSCreator.getVipPMSController().getSelectPMSParam();
        // Without a pending param the screen finishes before any fragment is added, so
        // mUsableCouponFragment stays null and dispatchResult later sends null.
        if (mUsablePMSParam == null) {
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        mUsableCouponFragment = (HaitaoCouponFragment) fm.findFragmentByTag("content");
        if (mUsableCouponFragment == null) {
            mUsableCouponFragment = (HaitaoCouponFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_PMS_HaitaoCouponFragment);
            FragmentTransaction beginTransaction = fm.beginTransaction();
            beginTransaction.add(R.id.pms_fragment_container, mUsableCouponFragment, "content").commit();
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    protected void dispatchResult() {
        // 选中的优惠券
        CouponItem mSelectedPMS = null;

        if (mUsableCouponFragment != null) {
            mSelectedPMS = mUsableCouponFragment.getSelectedCouponItem();
        }

        // A null selection reaches the controller whenever the fragment was never created.
        VipPMSCreator.getVipPMSController().dispatchChooseHaitaoPMS(PMSHaitaoSelectActivity.this, mSelectedPMS);
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
    }

    @Override
    public void onLeftClicked() {
        // The left button only finishes the screen; the selection is delivered from onDestroy, not
        // from here.
        super.onLeftClicked();

        finish();
    }

    @Override
    protected void onDestroy() {
        // Dispatch happens on every destroy after the base teardown has run, whether the user left
        // through the back button or the activity is being recreated.
        super.onDestroy();

        dispatchResult();
    }

    @Override
    public boolean canFragmentControlSDKTitleBar() {
        return false;
    }
}
