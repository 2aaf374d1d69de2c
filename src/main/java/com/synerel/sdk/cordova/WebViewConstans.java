/*
 * Holds a mutable static challenge type that starts at 0, and two fixed share ids for product
 * detail and product list sharing.
 */
package com.synerel.sdk.cordova;

public class WebViewConstans {
    public static int CHALLENGE_TYPE = 0;

    /**
     * VIVA 商品详情分享id
     */
    public static final String VIVA_DETAIL_SHAREID = "5a40651465cee";
    /**
     * VIVA 商品列表分享id
     */
    public static final String VIVA_PRODUCT_LIST_SHAREID = "5a4064394b804";
}
