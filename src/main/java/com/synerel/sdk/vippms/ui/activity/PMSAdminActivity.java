/*
 * Concrete coupon management screen: startMe and enterCoupon launch this class through the base
 * launcher, and the tab shows the coupon list fragment built by FragmentCreator.
 */
package com.synerel.sdk.vippms.ui.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;

public class PMSAdminActivity extends PMSBaseTabActivity {

    public static void startMe(Context context) {
        enterCoupon(context);
    }

    public static void enterCoupon(Context context) {
        enterCoupon(context, PMSAdminActivity.class);
    }

    @Override
    protected Fragment createCouponFragment() {
        return FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_PMS_CouponListFragment);
    }

}
