/*
 * Declares the contract for a factory that builds list adapters for SDK screens, keyed by
 * SDKAdapterType, through one method whose return type is chosen by the caller.
 */
package com.synerel.sdk.custom;

import android.content.Context;

public interface ISDKAdapterCreator {

    /**
     * Each constant names one adapter the factory can be asked for. The constants carry no data,
     * so a creator decides what to build purely from which constant it receives.
     */
    public  static enum SDKAdapterType {
        //地区选择
        SDK_ADAPTER_TYPE_AREA,
        //购物车
        SDK_ADAPTER_TYPE_CART_GOODS_LIST,
        //收货地址
        SDK_ADAPTER_TYPE_ADDRESS_LIST,
        SDK_ADAPTER_TYPE_CHECKOUT_ADDRESS_LIST,
        
        SDK_ADAPTER_TYPE_CUSTOM_PROGRESS_ADAPTER,
        SDK_ADAPTER_TYPE_LOGISTICS_LIST,
        SDK_ADAPTER_TYPE_ORDER_ALL_LIST,
        SDK_ADAPTER_TYPE_ORDER_PRODUCT,
        SDK_ADAPTER_TYPE_ORDER_UNPAID_LIST,
        SDK_ADAPTER_TYPE_ORDER_UN_RECEIVE_LIST,
        SDK_ADAPTER_TYPE_ORDER_SEARCH_LIST,
        SDK_ADAPTER_TYPE_POST_LIST,
        SDK_ADAPTER_TYPE_RETURN_GOODS_LIST,
        SDK_ADAPTER_TYPE_TRANSPORT_DAY,
        SDK_ADAPTER_TYPE_BANK_LIST,
        SDK_ADAPTER_TYPE_WALLET_DETAIL,
        SDK_ADAPTER_TYPE_WALLET_BANK_HOLDER,
        SDK_ADAPTER_TYPE_WALLET_BANK_TYPE,
        SDK_ADAPTER_TYPE_WALLET_BANK_PROVINCE,
        SDK_ADAPTER_TYPE_WALLET_BANK_CITY,
        SDK_ADAPTER_TYPE_WALLET_BANK_BRANCH,
        SDK_ADAPTER_TYPE_WARE_HOUSE_SORT_LIST,

        SDK_ADAPTER_TYPE_COUPON,
        SDK_ADAPTER_TYPE_USABLE_COUPON,
        SDK_ADAPTER_TYPE_USABLE_COUPON_V2,
        SDK_ADAPTER_TYPE_HAITAO_COUPON,
        SDK_ADAPTER_TYPE_SHARE_LIST,

        SDK_ADAPTER_TYPE_ACS_MAIN_LIST,
        SDK_ADAPTER_TYPE_ACS_QUESTION_LIST,
        SDK_ADAPTER_TYPE_BRAND_LIST,
        SDK_ADAPTER_TYPE_AD_VIEW_FLOW,
        
        //----积分模块
        SDK_ADAPTER_TYPE_POINT_LIST,
        
        //----订单商品列表
        SDK_ADAPTER_TYPE_ORDER_PRODUCT_LIST,


    }

    /**
     * T is inferred from the caller's target type and is not checked at compile time. An
     * implementation returning a different adapter class still compiles, and the mismatch only
     * shows up as a ClassCastException where the caller assigns the result.
     */
    public <T> T createAdapter(Context context, SDKAdapterType type);
	
}
