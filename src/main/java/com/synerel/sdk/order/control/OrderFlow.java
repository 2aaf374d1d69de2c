/*
 * Opens the order module's screens. Each method builds an explicit Intent for one activity and
 * starts it from the given Context. Only the two payment-result entries add
 * FLAG_ACTIVITY_NEW_TASK, which Android needs when the Context is not an Activity. The other
 * entries add no flags, so they start in the caller's task. Callers reach this class through
 * OrderCreator.getOrderFlow, so a subclass installed there replaces these destinations.
 */
package com.synerel.sdk.order.control;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.order.ui.OrderAllActivity;
import com.synerel.sdk.order.ui.OrderDetailActivity;
import com.synerel.sdk.order.ui.OrderPayActivity;
import com.synerel.sdk.order.ui.OrderPayFailedActivity;
import com.synerel.sdk.order.ui.OrderPostActivity;
import com.synerel.sdk.order.ui.OrderSplitDetailActivity;
import com.synerel.sdk.order.ui.OrderUnPaidActivity;
import com.synerel.sdk.order.ui.OrderUnPaidDetailActivity;
import com.synerel.sdk.order.ui.OrderUnReceiveActivity;
import com.synerel.sdk.order.ui.OrderUnReceiveDetailActivity;

public class OrderFlow implements IOrderFlow {

    @Override
    public void enterOrderUnPaidList(Context context) {
        Intent intent = new Intent(context, OrderUnPaidActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void enterOrderAllList(Context context) {
        Intent intent = new Intent(context, OrderAllActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void enterOrderPay(Context context) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        context.startActivity(intent);

    }

    /**
     * Opens the same activity as enterOrderUnReceiveList. This method is not declared in
     * IOrderFlow.
     */
    public void enterOrderCodResult(Context context) {
        Intent intent = new Intent(context, OrderUnReceiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void enterOrderUnReceiveList(Context context) {
        Intent intent = new Intent(context, OrderUnReceiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void enterOrderPostList(Context context) {
        Intent intent = new Intent(context, OrderPostActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void enterOrderSearch(Context context) {
    }

    @Override
    public void enterOrderCommonDetail(Context context) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void enterOrderUnReceiveDetail(Context context) {
        Intent intent = new Intent(context, OrderUnReceiveDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void enterOrderUnPaidDetail(Context context) {
        Intent intent = new Intent(context, OrderUnPaidDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void enterPayFailedResult(Context context) {
        // Delegates with a null order number, so the "key_page_source" extra is present but null.
        enterPayFailedResult(context, null);
    }
    
    @Override
    public void enterPayFailedResult(Context context, String orderSn) {
        Intent intent = new Intent(context, OrderPayFailedActivity.class);
        // The new-task flag lets this screen be opened from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The order number travels under the "key_page_source" key rather than under "sn".
        intent.putExtra("key_page_source", orderSn);
        context.startActivity(intent);
    }

    @Override
    public void enterPayCancelResult(Context context) {
        // A cancelled payment reopens the pay screen in a new task rather than opening a dedicated
        // result screen.
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void enterCart(Context context) {
        // Hands off to the cart module instead of starting an order activity.
        Cart.enterCart(context);
    }

    public void enterSplitOrderDetail(Context context, String no) {
        Intent intent = new Intent(context, OrderSplitDetailActivity.class);
        // The split order number travels as the "sn" extra.
        intent.putExtra("sn", no);
        context.startActivity(intent);
    }
}
