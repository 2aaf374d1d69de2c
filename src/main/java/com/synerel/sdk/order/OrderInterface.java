/*
 * Interface the order module offers for opening an order's detail page from a Context.
 */
package com.synerel.sdk.order;

import android.content.Context;

/**
 * 订单模块对其他模块提供的接口
 */
public interface OrderInterface {

    void enterOrderDetail(Context context, String orderSn);
}
