/*
 * Route path strings for the order list and order detail pages. They are compile-time constants,
 * so the pages that navigate and the pages registered under a path share exactly the same text.
 */
package com.synerel.sdk;

public class ARouterCartPaths{

    /** 未支付的订单列表页 */
    public static final String PATH_ORDER_LIST_UNPAID = "/order/list/unPaid";
    /** 待收货订单列表页 */
    public static final String PATH_ORDER_LIST_UNRECEIVE = "/order/list/unReceive";
    /** 售后订单列表页 */
    public static final String PATH_ORDER_LIST_POST = "/order/list/post";
    /** 全部订单列表页 */
    public static final String PATH_ORDER_LIST_ALL = "/order/list/all";
    /** 订单详细 未支付 */
    public static final String PATH_ORDER_DETAIL_UNPAID = "/order/detail/unPaid";
    /** 订单详细 待收货 */
    public static final String PATH_ORDER_DETAIL_UNRECEIVE = "/order/detail/unReceive";
    /** 订单详细 除未支付/待收货 */
    public static final String PATH_ORDER_DETAIL = "/order/detail";
    /** 拆分订单列表页面（即二级订单列表） */
    public static final String PATH_ORDER_DETAIL_SPLIT = "/order/detail/split";
}
