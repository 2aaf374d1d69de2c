/*
 * Second version of the coupon or gift card selection screen, with the same flow as
 * PMSSelectActivity. Parameters from the VIP PMS controller supply the supplier id to a V2 coupon
 * fragment. The result sent back to the controller is that fragment's list of selected coupons
 * instead of a single item. Coupon and gift card entry both open this class through the base tab
 * activity.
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
import com.synerel.sdk.vippms.ui.fragment.UsableCouponV2Fragment;

import java.util.List;

/**
 * Name: PMSSelectV2Activity
 * Description: 选择 优惠券(包含现金券)/礼品卡 界面
 */
public class PMSSelectV2Activity extends PMSBaseTabActivity {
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
        PMSBaseTabActivity.enterCoupon(context, PMSSelectV2Activity.class);
    }

    /**
     * 进入选择礼品卡界面
     */
    public static void enterSelectGiftCard(Context context) {
        PMSBaseTabActivity.enterGiftCard(context, PMSSelectV2Activity.class);
    }

    /**
     * Points at the same fragment as the base's mCouponFragment once initData finishes.
     */
    protected UsableCouponV2Fragment mUsableCouponFragment;
    protected UsablePMSParam mUsablePMSParam;

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_pms_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // createCouponFragment reads supplierId from this, so it must be set before
        // super.initData. A null value finishes the screen and skips base setup.
        mUsablePMSParam = VipPMSCreator.getVipPMSController().getSelectPMSParam();
        if (mUsablePMSParam == null) {
            finish();
            return;
        }
        super.initData(savedInstanceState);
        // A list restored after recreation gets its supplier again.
        mUsableCouponFragment = (UsableCouponV2Fragment) mCouponFragment;
        mUsableCouponFragment.setSupplierId(mUsablePMSParam.supplierId);
    }

    protected Fragment createCouponFragment() {
        // Cast without a check, so the V2 fragment type must map to a UsableCouponV2Fragment.
        mUsableCouponFragment = (UsableCouponV2Fragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_PMS_UsableCouponFragment_V2);
        mUsableCouponFragment.setSupplierId(mUsablePMSParam.supplierId);
        return mUsableCouponFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void dispatchResult() {
        // An untyped List, passed on as is. It stays null when no fragment exists.
        List itemInfo = null;
        if (mUsableCouponFragment != null) {
            itemInfo = mUsableCouponFragment.getSelectedCoupon();
        }
        VipPMSCreator.getVipPMSController().dispatchChoosePMS(this, itemInfo);
    }

}
