/*
 * Holds the order list page size and numeric response codes. ORDER_CROSS_OK and
 * ORDER_CROSS_STOCK_OK decide success in OrderManager's create calls.
 */
package com.synerel.sdk.order;

public class OrderConstants {
    // 订单列表每页数量
    public static int ORDER_LIST_PAGE = 10;
    
    /**
     * ORDER_CROSS_OK and ORDER_REBUY_OK both equal 200, so one switch cannot use both as case
     * labels.
     */
    public static final int ORDER_CROSS_OK = 200;
    public static final int ORDER_CROSS_STOCK_OK = 201;
    public static final int ORDER_CROSS_STOCK_HAVE_NONE = 15010;
    public static final int ORDER_CROSS_STOCK_NOT_ALL = 15011; 
    
    //V2 灵活购拒绝码
    public final static int ORDER_REBUY_OK = 200; //调用灵活购成功
    public final static int ORDER_REBUY_HAITAO_BUY_NOW = 11101; //海淘不支持顺丹购买
    public final static int ORDER_REBUY_NO_GOODS = 11102; //这些商品现在无法购买喔
    public final static int ORDER_REBUY_PART = 11103; //部分商品现在无法购买喔
    public final static int ORDER_REBUY_SINGLE_ORDER = 11107;
}
