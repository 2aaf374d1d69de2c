/*
 * Routes the order flow's result and search steps to this app's own screens: a pay-cancel result
 * opens the pay screen, a pay-failure result opens the failure screen carrying the page source,
 * and order search opens the search screen.
 */
package com.jalsalia.vshhc.sdk.order;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.order.control.OrderFlow;
import com.jalsalia.vshhc.sdk.order.activity.FlowerOrderPayActivity;
import com.jalsalia.vshhc.sdk.order.activity.FlowerOrderPayFailedActivity;
import com.jalsalia.vshhc.sdk.order.activity.OrderSearchActivity;

public class FlowerOrderFlow extends OrderFlow {

    @Override
    public void enterPayCancelResult(Context context) {
        Intent intent = new Intent(context, FlowerOrderPayActivity.class);
        // The new-task flag lets the launch succeed when the given context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void enterPayFailedResult(Context context, String pageSource) {
        Intent intent = new Intent(context, FlowerOrderPayFailedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_page_source", pageSource);
        context.startActivity(intent);
    }

    @Override
    public void enterOrderSearch(Context context) {
        OrderSearchActivity.startMe(context);
    }

}
