/*
 * String constants for the cart module: two warehouse-related keys, a cart product count key, two
 * order status codes and a share name.
 */
package com.synerel.sdk.cart.common;

public class CartConstant {

    public final static String REST_WARE_HOUSE = "REST_WARE_HOUSE";

    public final static String UPDATE_WARE_HOUSE_NAME = "UPDATE_WARE_HOUSE_NAME";

    public static final String KEY_CART_PRODUCT_COUNT = "key_cart_product_count";

    public final static String ORDER_STATUS_UNRECEIVER = "";

    public final static String ORDER_STATUS_UNPAID = "0";

    public static String CART_SHARE = "vip_huahaicang_cart";
}
