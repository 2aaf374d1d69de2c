package com.synerel.sdk.order.control;

import android.content.Context;

/**
 * Screen navigation of the order module. OrderFlow implements it; OrderCreator.setOrderFlow can
 * install a subclass.
 */
public interface IOrderFlow {
    
    /**
     * 跳转到全部订单列表界面。
     * @param context
     */
    public void enterOrderAllList(Context context);

    /**
     * 跳转到待付款订单列表界面。
     * @param context
     */
    public void enterOrderUnPaidList(Context context);

    /**
     * 跳转到付款页面
     * @param context
     */
    public void enterOrderPay(Context context);
    
    /**
     * 跳转到待收货订单列表界面。
     * @param context
     */
    public void enterOrderUnReceiveList(Context context);
    
    /**
     * 跳转到待发货订单列表界面。
     * @param context
     */
    public void enterOrderPostList(Context context);

    /**
     * 订单搜索。
     * @param context
     */
    public void enterOrderSearch(Context context);

    /**
     * 订单详情。
     * @param context
     */
    public void enterOrderCommonDetail(Context context);

    /**
     * 待收货订单详情。
     * @param context
     */
    public void enterOrderUnReceiveDetail(Context context);

    /**
     * 待付款订单列表详情。
     * @param context
     */
    public void enterOrderUnPaidDetail(Context context);

    /**
     * 订单支付失败。
     * @param context
     */
    public void enterPayFailedResult(Context context);
    
    /**
     * Like the one-argument form, but also carries the order serial number; OrderFlow routes the
     * one-argument form here with null.
     */
    public void enterPayFailedResult(Context context, String orderSn);

    /**
     * 支付中途取消。
     * @param context
     */
    public void enterPayCancelResult(Context context);
    
    /**
     * 跳转到购物车。
     * @param context
     */
    public void enterCart(Context context);
}
