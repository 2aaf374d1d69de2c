/*
 * Adds app router paths for the main channel, product detail, small product list and boot screens
 * on top of the inherited SDK paths.
 */
package com.jalsalia.vshhc.sdk.arouter;

public class ARouterPaths extends com.synerel.sdk.arouter.ARouterPaths {
    public final static String AROUTER_PATH_MAIN = "/app/channel";
    public final static String AROUTER_PATH_PRODUCT_DETAIL = "/app/commodity_detail";
    public final static String AROUTER_PATH_PRODUCT_LIST = "/app/commodity_list_small";
    public final static String AROUTER_PATH_BOOT = "/app/function";
}
