package com.synerel.sdk.order;

import android.content.Context;

/**
 * The order module as the other modules reach it through InternalModuleRegister.
 */
public interface OrderInterface {

    void enterOrderDetail(Context context, String orderSn);
}
