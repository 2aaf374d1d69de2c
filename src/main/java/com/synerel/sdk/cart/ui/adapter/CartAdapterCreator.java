/*
 * Builds the SDK's list adapters by adapter type and lets a custom creator from SDKAdapterFactory
 * take precedence. createAdapter asks that creator first. Only when it is absent or returns null
 * does createDefaultAdapter choose a built-in adapter with a switch on the type. A single shared
 * instance is created lazily by getInstance.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.synerel.sdk.checkout.ui.CheckoutAddressListAdapter;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.SDKAdapterFactory;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListAdapter;
import com.synerel.sdk.vippms.ui.adapter.CouponListAdapter;
import com.synerel.sdk.vippms.ui.adapter.HaitaoCouponListAdapter;
import com.synerel.sdk.vippms.ui.adapter.UsableCouponListAdapter;
import com.synerel.sdk.vippms.ui.adapter.UsableCouponListV2Adapter;

public class CartAdapterCreator implements ISDKAdapterCreator {
    /**
     * Created on the first getInstance call and then returned on every later call.
     */
    private static CartAdapterCreator instance;

    public static CartAdapterCreator getInstance() {
        if (instance == null) {
            instance = new CartAdapterCreator();
        }
        return instance;
    }

    @Override
    public <T> T createAdapter(Context context, SDKAdapterType type) {
        Object adapter = null;

        ISDKAdapterCreator customAdapterCreator = SDKAdapterFactory.getCartCustomAdapterCreator();
        if (customAdapterCreator != null) {
            adapter = customAdapterCreator.createAdapter(context, type);
        }

        // A non-null custom adapter wins; a custom creator that returns null for a type falls
        // through to the defaults.
        if (adapter != null) {
            return (T) adapter;
        }

        return (T) createDefaultAdapter(context, type);
    }

    public BaseAdapter createDefaultAdapter(Context context, SDKAdapterType type) {
        BaseAdapter adapter = null;

        // Switching on a null type throws NullPointerException in Java; a type with no case
        // reaches default, returns null, and createAdapter then returns null too.
        switch (type) {
            case SDK_ADAPTER_TYPE_AREA:
                adapter = new AreaAdapter(context);
                break;

            case SDK_ADAPTER_TYPE_CART_GOODS_LIST:
                adapter = new CartGoodsListAdapter(context);
                break;

            case SDK_ADAPTER_TYPE_ADDRESS_LIST:
                adapter = new AddressListAdapter(context);
                break;

            case SDK_ADAPTER_TYPE_CHECKOUT_ADDRESS_LIST:
                adapter = new CheckoutAddressListAdapter(context);
                break;

            case SDK_ADAPTER_TYPE_RETURN_GOODS_LIST:
                adapter = new ReturnGoodsListAdapter(context);
                break;

            case SDK_ADAPTER_TYPE_LOGISTICS_LIST: {
                adapter = new LogisticsListAdapater(context);
                break;
            }

            case SDK_ADAPTER_TYPE_ORDER_ALL_LIST: {
                adapter = new OrderAllListAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_ORDER_PRODUCT: {
                adapter = new OrderProductAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_ORDER_UNPAID_LIST: {
                adapter = new OrderUnPaidListAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_ORDER_UN_RECEIVE_LIST: {
                adapter = new OrderUnReceiveListAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_ORDER_SEARCH_LIST: {
                adapter = new OrderSearchAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_POST_LIST: {
                adapter = new OrderPostListAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_TRANSPORT_DAY: {
                adapter = new TransportDayAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_COUPON: {
                adapter = new CouponListAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_USABLE_COUPON: {
                adapter = new UsableCouponListAdapter(context);
                break;
            }

            case SDK_ADAPTER_TYPE_USABLE_COUPON_V2: {
                adapter = new UsableCouponListV2Adapter(context);
                break;
            }
            case SDK_ADAPTER_TYPE_HAITAO_COUPON: {
                adapter = new HaitaoCouponListAdapter(context);
                break;
            }
            case SDK_ADAPTER_TYPE_ORDER_PRODUCT_LIST: {
                adapter = new OrderListProductsAdapter(context);
                break;
            }

            default:
                break;
        }

        return adapter;
    }


}
