package com.jalsalia.vshhc.sdk.cart;

import android.content.Context;

import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.jalsalia.vshhc.sdk.cart.adapter.FlowerCartGoodsListAdapter;
import com.jalsalia.vshhc.sdk.cart.adapter.FlowerCouponListAdapter;
import com.jalsalia.vshhc.sdk.cart.adapter.FlowerUsableCouponListAdapter;
import com.jalsalia.vshhc.sdk.cart.adapter.FlowerUsableCouponListV2Adapter;

/**
 * The app's lists in place of the SDK's (cart goods, coupons): installed as the cart module's custom adapter
 * creator. Types it has no list for answer null, and the SDK then makes its own.
 */
public class FlowerAdapterCreator implements ISDKAdapterCreator {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T createAdapter(Context context, SDKAdapterType type) {
        switch (type) {
            case SDK_ADAPTER_TYPE_CART_GOODS_LIST:
                return (T) new FlowerCartGoodsListAdapter(context);
            case SDK_ADAPTER_TYPE_COUPON:
                return (T) new FlowerCouponListAdapter(context);
            case SDK_ADAPTER_TYPE_USABLE_COUPON:
                return (T) new FlowerUsableCouponListAdapter(context);
            case SDK_ADAPTER_TYPE_USABLE_COUPON_V2:
                return (T) new FlowerUsableCouponListV2Adapter(context);
            default:
                return null;
        }
    }
}
