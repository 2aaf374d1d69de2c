/*
 * Screen for choosing a coupon (cash coupons included) or a gift card. The selection parameters
 * come from the shared VIP PMS controller, and the coupon list fragment is given their supplier
 * id. dispatchResult hands the fragment's selected item, or null, back to that controller. Both
 * entry points open this same class through the base tab activity, on the coupon or the gift card
 * tab.
 */
package com.synerel.sdk.vippms.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.ui.fragment.UsableCouponFragment;

/**
 * Name: PMSSelectActivity
 * Description: 选择 优惠券(包含现金券)/礼品卡 界面
 */
public class PMSSelectActivity extends PMSBaseTabActivity {
    /**
     * The default entry point opens the coupon tab.
     */
    public static void startMe(Context context) {
        enterSelectCoupon(context);
    }

    /**
     * 进入选择优惠券界面
     */
    public static void enterSelectCoupon(Context context) {
        PMSBaseTabActivity.enterCoupon(context, PMSSelectActivity.class);
    }

    /**
     * 进入选择礼品卡界面
     */
    public static void enterSelectGiftCard(Context context) {
        PMSBaseTabActivity.enterGiftCard(context, PMSSelectActivity.class);
    }

    /**
     * Assigned in createCouponFragment and again from the base's mCouponFragment after base
     * initialization, so both point at the same list.
     */
    protected UsableCouponFragment mUsableCouponFragment;
    protected UsablePMSParam mUsablePMSParam;

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_pms_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before super.initData because createCouponFragment dereferences it. With no
        // parameters the screen closes and base setup never runs.
        mUsablePMSParam = VipPMSCreator.getVipPMSController().getSelectPMSParam();
        if (mUsablePMSParam == null) {
            finish();
            return;
        }
        super.initData(savedInstanceState);
        // A list restored after recreation gets its supplier again.
        mUsableCouponFragment = (UsableCouponFragment) mCouponFragment;
        mUsableCouponFragment.setSupplierId(mUsablePMSParam.supplierId);
    }

    protected Fragment createCouponFragment() {
        // The factory result is cast directly, so the fragment registered for this type must be a
        // UsableCouponFragment, or a ClassCastException is thrown.
        mUsableCouponFragment = (UsableCouponFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_PMS_UsableCouponFragment);
        mUsableCouponFragment.setSupplierId(mUsablePMSParam.supplierId);
        return mUsableCouponFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void dispatchResult() {
        CouponItem itemInfo = null;
        // With no fragment, the controller receives null as the chosen item.
        if (mUsableCouponFragment != null) {
            itemInfo = mUsableCouponFragment.getSelectedCouponItem();
        }

        VipPMSCreator.getVipPMSController().dispatchChoosePMS(this, itemInfo);
    }

}
