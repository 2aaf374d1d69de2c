/*
 * Adapts the order module to OrderInterface by forwarding detail requests to
 * Order.enterOrderDetail.
 */
package com.synerel.sdk.order;

import android.content.Context;

public class OrderInterfaceImpl implements OrderInterface {

    @Override
    public void enterOrderDetail(Context context, String orderSn) {
        Order.enterOrderDetail(context,orderSn);
    }

}
