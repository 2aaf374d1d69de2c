/*
 * Follows a completed return by refreshing the current order's detail, then opening the order
 * detail page for the current order number and closing this screen either way. Back handling, data
 * loading and the UI refresh are passed to ReturnDetailFragment unchanged.
 */
package com.synerel.sdk.returngoods.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.order.OrderCreator;

public class ReturnSuccessFragment extends ReturnDetailFragment {

    protected int mReturnWay; // 退货类型

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
    }

    protected void updateOrderDetail() {
        final Context context = getActivity();

        // Success and failure both lead to the order detail page, so navigation does not depend on
        // the refresh succeeding.
        OrderCreator.getOrderController().requestOrderDetail(context, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onUpdateOrderDetailSuccess(context, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onUpdateOrderDetailFailed(context, apiStatus);
            }
        });
    }

    protected void onUpdateOrderDetailSuccess(Context context, Object data) {
        // The order number comes from the controller's current state, not from the response data.
        OrderCreator.getOrderController().enterOrderDetail(context, OrderCreator.getOrderController().getCurrentSn());
        finish();
    }

    protected void onUpdateOrderDetailFailed(Context context, VipAPIStatus apiStatus) {
        // 接口调用失败，直接跳转到订单详情页面即可
        OrderCreator.getOrderController().enterOrderDetail(context, OrderCreator.getOrderController().getCurrentSn());
        finish();
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

    }

    @Override
    protected void updateDataToUI() {
        super.updateDataToUI();
    }
}
