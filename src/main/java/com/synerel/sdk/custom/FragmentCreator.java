/*
 * Builds the SDK's cart, address, checkout, order, return and coupon screens from a
 * SDKFragmentType and lets the host app swap in its own creator. Two static fields hold a fixed
 * default instance of this class and the current creator, which starts as that default and can be
 * replaced through setFragmentCreator. getFragment asks the current creator first and falls back
 * to the default when it gets null. A custom creator therefore only needs to handle the types it
 * wants to change, and types that neither creator handles come back as null.
 */
package com.synerel.sdk.custom;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.cart.ui.fragment.AddAddressFragment;
import com.synerel.sdk.cart.ui.fragment.AddressAdminFragment;
import com.synerel.sdk.cart.ui.fragment.AddressSelectFragment;
import com.synerel.sdk.cart.ui.fragment.CartFragment;
import com.synerel.sdk.cart.ui.fragment.OrderAllFragment;
import com.synerel.sdk.cart.ui.fragment.OrderDetailFragment;
import com.synerel.sdk.cart.ui.fragment.OrderPostFragment;
import com.synerel.sdk.cart.ui.fragment.OrderUnPaidDetailFragment;
import com.synerel.sdk.cart.ui.fragment.OrderUnPaidFragment;
import com.synerel.sdk.cart.ui.fragment.OrderUnReceiveDetailFragment;
import com.synerel.sdk.cart.ui.fragment.OrderUnReceiveFragment;
import com.synerel.sdk.cart.ui.fragment.UpdateAddressFragment;
import com.synerel.sdk.checkout.ui.NewCheckoutMainFragment;
import com.synerel.sdk.returngoods.ui.fragment.ReturnDetailFragment;
import com.synerel.sdk.returngoods.ui.fragment.ReturnExplainFragment;
import com.synerel.sdk.returngoods.ui.fragment.ReturnGoodsListFragment;
import com.synerel.sdk.returngoods.ui.fragment.ReturnMoneyDetailFragment;
import com.synerel.sdk.returngoods.ui.fragment.ReturnSuccessFragment;
import com.synerel.sdk.vippms.ui.fragment.ActivateCouponFragment;
import com.synerel.sdk.vippms.ui.fragment.CouponFragment;
import com.synerel.sdk.vippms.ui.fragment.HaitaoCouponFragment;
import com.synerel.sdk.vippms.ui.fragment.UsableCouponFragment;
import com.synerel.sdk.vippms.ui.fragment.UsableCouponV2Fragment;

public class FragmentCreator implements ISDKFragmentCreator {
    // 默认创建者
    private static ISDKFragmentCreator defaultFragmentCreator = new FragmentCreator();
    /**
     * This field must stay after defaultFragmentCreator. Static fields initialize in textual
     * order, so it copies the already built default; swapping the two lines would leave it null.
     */
    private static ISDKFragmentCreator iSDKFragmentCreator = FragmentCreator.defaultFragmentCreator;

    @Override
    public Fragment creatorFragment(ISDKFragmentCreator.SDKFragmentType type) {
        switch (type) {
            case SDK_AddAddressFragment: {
                return new AddAddressFragment();
            }
            case SDK_AddressAdminFragment: {
                return new AddressAdminFragment();
            }
            case SDK_AddressSelectFragment: {
                return new AddressSelectFragment();
            }
            case SDK_CartFragment: {
                return new CartFragment();
            }
            case SDK_NewCheckoutMainFragment: {
                return new NewCheckoutMainFragment();
            }
            case SDK_ReturnGoodsListFragment: {
                return new ReturnGoodsListFragment();
            }
            case SDK_ReturnExplainFragment: {
                return new ReturnExplainFragment();
            }
            case SDK_ReturnDetailFragment: {
                return new ReturnDetailFragment();
            }
            case SDK_ReturnSuccessFragment: {
                return new ReturnSuccessFragment();
            }
            case SDK_UpdateAddressFragment: {
                return new UpdateAddressFragment();
            }
            case SDK_OrderAllFragment: {
                return new OrderAllFragment();
            }
            case SDK_OrderUnPaidFragment: {
                return new OrderUnPaidFragment();
            }
            case SDK_OrderUnReceiveFragment: {
                return new OrderUnReceiveFragment();
            }
            case SDK_OrderPostFragment: {
                return new OrderPostFragment();
            }
            case SDK_OrderDetailFragment: {
                return new OrderDetailFragment();
            }
            case SDK_OrderUnPaidDetailFragment: {
                return new OrderUnPaidDetailFragment();
            }
            case SDK_OrderUnReceiveDetailFragment: {
                return new OrderUnReceiveDetailFragment();
            }
            case SDK_PMS_CouponListFragment: {
                return new CouponFragment();
            }
            case SDK_PMS_UsableCouponFragment: {
                return new UsableCouponFragment();
            }

            // This case has no braces, unlike its neighbors, but it returns at once, so it cannot
            // fall through.
            case SDK_PMS_UsableCouponFragment_V2:
                return new UsableCouponV2Fragment();

            case SDK_PMS_ActivateCouponFragment: {
                return new ActivateCouponFragment();
            }
            case SDK_PMS_HaitaoCouponFragment: {
                return new HaitaoCouponFragment();
            }
            case SDK_ReturnMoneyDetailFragment: {
                return new ReturnMoneyDetailFragment();
            }
        }

        // Reached for every type without a case above, such as the session, share, AD, ACS and
        // point types, and the wallet and pay-type types that PayFragmentCreator builds instead.
        return null;
    }

    public static final ISDKFragmentCreator getFragmentCreator() {
        return iSDKFragmentCreator;
    }

    /**
     * 设置自定义创建者
     */
    public static void setFragmentCreator(ISDKFragmentCreator fragmentCreator) {
        // A null argument is ignored and the current creator stays in place, so the field cannot
        // be cleared. Passing a new FragmentCreator brings back default behavior.
        if (fragmentCreator == null)
            return;
        FragmentCreator.iSDKFragmentCreator = fragmentCreator;
    }

    /**
     * 调用创建
     */
    public static Fragment getFragment(ISDKFragmentCreator.SDKFragmentType type) {
        if (iSDKFragmentCreator != null) {
            // The current creator is asked first. For example, a custom creator that only builds
            // its own CartFragment returns null for SDK_OrderAllFragment, and that type then comes
            // from the default's switch as a new OrderAllFragment.
            Fragment fragment = iSDKFragmentCreator.creatorFragment(type);
            if (fragment == null) {
                // When the current creator is the default itself, this second call repeats the
                // same switch and again returns null for an unhandled type.
                return defaultFragmentCreator.creatorFragment(type);
            }
            return fragment;
        }
        return null;
    }
}
