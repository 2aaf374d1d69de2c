/*
 * A button that pays for the order given through setOrder. If that order's timer has run out, it
 * instead shows a dialog whose confirm button refreshes order data. Clicks are handled only after
 * registerClickListener, and setOrder must run before any click, because onClick reads the order
 * directly.
 */
package com.synerel.sdk.order.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.Order;

/**
 * 去付款 按钮
 */
public class OrderPayView extends Button implements View.OnClickListener {
    private Context mContext;
    private Order order;

    public OrderPayView(Context context) {
        super(context);
        init(context);
    }

    public OrderPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        // The context is kept so that click handlers can start payment and build dialogs.
        this.mContext = context;
    }

    public void registerClickListener() {
        // The constructors do not register the listener, so until this call clicks run none of
        // this class's code.
        this.setOnClickListener(this);
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // isHourglassEnd picks the branch: when true, no payment starts and only the timeout tip
        // appears.
        if (order.isHourglassEnd()) {
            payTimeoverTip();
        } else {
            payCommit(order);
        }
    }

    /**
     * 跳转付款
     *
     * @param order
     */

    public void payCommit(Order order) {

        // Hands the order to the controller returned by OrderCreator, using the context stored in
        // init.
        OrderCreator.getOrderController().showOrderPay(mContext, order);

    }

    public void payTimeoverTip() {
        new CustomDialogBuilder(mContext)
                .text(mContext.getString(R.string.order_rebuy_tip_timeover))
                .rightBtn(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This is the dialog's only button; pressing it refreshes orders through
                        // the Order module rather than paying.
                        com.synerel.sdk.order.Order.refreshOrder(mContext);
                    }
                }).build().show();
    }
}
