/*
 * A button that adds the goods of the order whose serial number was set back into the cart, using
 * the warehouse from CartSupport. The result code then picks a dialog. Codes 200 and 11103 offer a
 * button that opens the cart. Codes 11101, 11102 and 11107 only show the message, and any other
 * code shows nothing. A failed call shows a toast with the error message.
 */
package com.synerel.sdk.order.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.order.control.OrderController;
import com.synerel.sdk.order.model.result.AddOrderGoodsResult;

/**
 * 再次购买 按钮
 */
public class OrderRebuyView extends Button implements View.OnClickListener {
    private Context mContext;
    private String orderSn;

    public OrderRebuyView(Context context) {
        super(context);
        init(context);
    }

    public OrderRebuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        this.mContext = context;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void registerClickListener() {
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without an order number the click does nothing, so setOrderSn must run before clicks
        // take effect.
        if (orderSn == null) {
            return;
        }
        // The result comes back in a callback. onSuccess casts it to AddOrderGoodsResult, so any
        // other result type throws ClassCastException.
        Cart.addOrderGoodsToCart(orderSn, CartSupport.getWarehouse(mContext), new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                doResult((AddOrderGoodsResult) result);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                doResultFailed(error);
            }
        });

    }

    public void doResult(AddOrderGoodsResult addOrderGoodsResult) {
        int code = addOrderGoodsResult.code;
		/**
		 code 	整数	code=200表示补货成功，要跳转购物车
		 code=11101表示未补到货，不跳转购物车
		 code=11102表示返回商品全部已售罄，不跳转购物车
		 code=11103表示超时无结果，要跳转购物车
		 msg	字符串	返回提示语
		 */

        switch (code) {
            // Example: code 11103 shares the 200 path, so a timed-out request still shows the know
            // and order_rebuy_goto_cart buttons, and the right one opens the cart.
            case 200:
            case 11103:
                rebuyTip(addOrderGoodsResult.msg, mContext.getString(R.string.know),
                        mContext.getString(R.string.order_rebuy_goto_cart), addOrderGoodsResult);
                break;
            // 11101 also gets two buttons. Its right button, labelled order_rebuy_buy_now, does
            // not open the cart, because the listener in rebuyTip acts only on 200 and 11103.
            case 11101:
                rebuyTip(addOrderGoodsResult.msg, mContext.getString(R.string.know),
                        mContext.getString(R.string.order_rebuy_buy_now), addOrderGoodsResult);
                break;
            case 11102:
                rebuyTip(addOrderGoodsResult.msg, mContext.getString(R.string.know));
                break;
            // 11107 runs on into default, which only breaks, so it shows one single-button tip
            // like 11102.
            case 11107:
                rebuyTip(addOrderGoodsResult.msg, mContext.getString(R.string.know));
            default:
                break;
        }

    }

    public void doResultFailed(VipAPIStatus error) {
        // Failure shows only the error message as a toast; no dialog or retry follows.
        ToastUtils.showToast(error.getMessage());

    }

    public void rebuyTip(String msgTip, String right) {
        // Single-button form: the button is given no listener, so pressing it runs no code of this
        // class.
        new CustomDialogBuilder(mContext).text(msgTip).rightBtn(right, null).build().show();
    }

    public void rebuyTip(String msgTip, String left, String right, final AddOrderGoodsResult result) {
        new CustomDialogBuilder(mContext).text(msgTip).leftBtn(left, null)
                .rightBtn(right, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is checked again inside the listener, which is why the 11101
                        // dialog from the same method never opens the cart.
                        if (result.code == 200 || result.code == 11103) {
                            OrderController.enterCart(mContext);
                        }
                    }
                }).build().show();
    }
}
