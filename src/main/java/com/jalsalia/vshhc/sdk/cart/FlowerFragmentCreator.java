/*
 * Maps SDK fragment types to the app's own fragments, returning a new instance on each call. The
 * SDK asks for a page by its SDKFragmentType and uses what this returns. The creator holds no
 * state, so the same object can answer any number of requests in any order. Any type without a
 * case yields null.
 */
package com.jalsalia.vshhc.sdk.cart;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCheckoutMainFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCouponFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerPayTypeSelectFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerPointFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerReturnDetailFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerReturnSuccessFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerUpdateAddressFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerWalletPayFragment;
import com.jalsalia.vshhc.sdk.order.fragment.FlowerOrderDetailFragment;
import com.jalsalia.vshhc.sdk.order.fragment.FlowerOrderUnPaidDetailFragment;
import com.jalsalia.vshhc.sdk.order.fragment.FlowerOrderUnReceiveDetailFragment;
import com.jalsalia.vshhc.sdk.order.fragment.FlowerReturnGoodsListFragment;

/**
 * The app's pages in place of the SDK's: installed into the SDK's fragment creators (cart, checkout,
 * orders, returns, coupons; pay types and wallet pay; points). Types it has no page for answer null, and the
 * SDK then makes its own.
 */
public class FlowerFragmentCreator implements ISDKFragmentCreator {

    @Override
    public Fragment creatorFragment(SDKFragmentType type) {
        // Each case builds a fresh fragment, so no instance is shared between two requests of the
        // same type.
        switch (type) {
            case SDK_CartFragment:
                return new FlowerCartFragment();
            case SDK_NewCheckoutMainFragment:
                return new FlowerCheckoutMainFragment();
            // Order details come as three separate types, each with its own fragment, so the type
            // the SDK asks for decides which variant is shown.
            case SDK_OrderDetailFragment:
                return new FlowerOrderDetailFragment();
            case SDK_OrderUnPaidDetailFragment:
                return new FlowerOrderUnPaidDetailFragment();
            case SDK_OrderUnReceiveDetailFragment:
                return new FlowerOrderUnReceiveDetailFragment();
            case SDK_UpdateAddressFragment:
                return new FlowerUpdateAddressFragment();
            case SDK_ReturnGoodsListFragment:
                return new FlowerReturnGoodsListFragment();
            case SDK_ReturnDetailFragment:
                return new FlowerReturnDetailFragment();
            case SDK_ReturnSuccessFragment:
                return new FlowerReturnSuccessFragment();
            case SDK_PMS_CouponListFragment:
                return new FlowerCouponFragment();
            case SDK_PayTypeSelectFragment:
                return new FlowerPayTypeSelectFragment();
            case SDK_WALLET_PAY:
                return new FlowerWalletPayFragment();
            case SDK_PointMainFragment:
                return new FlowerPointFragment();
            // Any SDKFragmentType value without a case above, including values added to the enum,
            // lands here.
            default:
                return null;
        }
    }
}
