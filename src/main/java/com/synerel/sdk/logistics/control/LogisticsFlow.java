/*
 * Default flow: opens LogisticsActivity from the given context, passing the order sn as the intent
 * extra "source".
 */
package com.synerel.sdk.logistics.control;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.logistics.ui.LogisticsActivity;

public class LogisticsFlow implements ILogisticsFlow {
    @Override
    public void enterLogistics(Context context,String orderSn) {
        context.startActivity((new Intent(context,LogisticsActivity.class)).putExtra("source", orderSn));
    }
}
