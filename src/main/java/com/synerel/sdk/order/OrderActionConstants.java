/*
 * Defines action-name strings and integer response codes for the order module. Each action string
 * is this class's fully qualified name, a dot and a suffix, which keeps it distinct from action
 * names built in other classes. OrderManager compares the empty-cart and coupon codes against
 * failure statuses when creating orders.
 */
package com.synerel.sdk.order;

public class OrderActionConstants {
    
    /**
     * Built from the runtime class name, so renaming or moving the class changes every action
     * string.
     */
    private final static String PREFIX = OrderActionConstants.class.getName() + ".";
    
    /**
     * 通知订单模块创建订单完成，此时提示用户完成支付
     */
    public final static String ORDER_CREATE_ACTION = PREFIX + "ORDER_CREATE_ACTION";
    
    /**
     * 通知订单模块有关订单付款的动作，用来更新订单状态使用
     */
    public final static String ORDER_PAY_DONE_ACTION = PREFIX + "ORDER_PAY_DONE_ACTION";
    
    /**
     * 通知订单模块刷新订单状态
     */
    public final static String ORDERS_REFRESH_ACTION = PREFIX + "ORDERS_REFRESH_ACTION";
    
    public final static String ORDER_CANCEL_ACTION = PREFIX + "ORDER_CANCEL_ACTION";
    
    public final static String ORDER_BONUS_EXPIRE = PREFIX + "ORDER_BONUS_EXPIRE";
    
    /**
     * Unlike the other suffixes this one starts with an underscore, so the result is the class
     * name, a dot, then "_ORDER_CANCEL_RETURN".
     */
    public final static String ORDER_CANCEL_RETURN = PREFIX + "_ORDER_CANCEL_RETURN";
    
    public final static String ORDER_DELETE_HHC_ACTION = PREFIX + "ORDER_DELETE_HHC_ACTION";
    
    /**
     * OrderManager.createOrder swaps in its own prompt when a failure carries this code.
     */
    public final static int ORDER_COUPON_STATUS_CODE = 15004; // 提交订单 优惠券不可用状态码
    
    public final static int ORDER_CATE_EMPTY_STATUS_CODE = 15002; // 提交订单 购物车为空
    
    public final static int ORDER_FDS_ERRO_STATUS_CODE = 15008; // 提交订单 FDS有问题
    
    public final static int ORDER_BONUS_EXPIRE_STATUS_CODE = 15014; // 提交订单 红包时间不匹配
    
    public final static int ORDER_WAREHOUSE_STATUS_CODE = 10014; // 提交订单 库房设置了购买数量限制

    public final static int ORDER_ADDRESS_CHANGE_CODE = 600028;
    
    public final static String ORDER_CANCEL_REASON = "1";
}
