/*
 * Static entry points for the order module. List, detail and refresh calls go to the
 * OrderController held by OrderCreator, while split-order detail goes to OrderFlow. init registers
 * an OrderInterfaceImpl with InternalModuleRegister, and that implementation calls back into
 * enterOrderDetail here.
 */
package com.synerel.sdk.order;

import android.content.Context;

import com.synerel.sdk.module.InternalModuleRegister;

public class Order {
    
    public static void refreshOrder(Context context){
        OrderCreator.getOrderController().requestOrders(context);
    }
    
    public static void showOrderAll(Context context){
        OrderCreator.getOrderController().enterOrderAllList(context);
    }
    
    public static void showUnPaidOrder(Context context){
        OrderCreator.getOrderController().enterOrderUnPaid(context);
    }
    
    public static void showUnReceiveOrder(Context context){
        OrderCreator.getOrderController().enterOrderUnReceiveList(context);
    }
    
    public static void showPostOrder(Context context){
        OrderCreator.getOrderController().enterOrderPostList(context);
    }

    public static void init(){
        InternalModuleRegister.registerOrder(new OrderInterfaceImpl());
    }
    
    public static void enterOrderDetail(Context context, String orderSn){
        OrderCreator.getOrderController().enterOrderDetail(context,orderSn);
    }
    
    /**
     * Unlike the other entries, this skips the controller and uses OrderFlow directly, which
     * passes the number on as the "sn" extra.
     */
    public static void enterOrderSplitDetail(Context context, String no){
        OrderCreator.getOrderFlow().enterSplitOrderDetail(context,no);
    }

}
