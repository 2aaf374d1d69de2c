/*
 * Shows one order's detail on top of OrderDetailBaseFragment. It uses the detail already held by
 * the order controller, or requests it while a progress indicator is shown. setData hands the
 * detail to updaters for the return button, logistics button, cancel and rebuy area, status header
 * and logistics panel. For orders with a return applied it also requests logistics and shows the
 * first timeline entry. In that case the logistics request, not the detail request, hides the
 * progress indicator. Return-commit and cancel-return broadcasts close the screen.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.logistics.LogisticsCreator;
import com.synerel.sdk.logistics.model.entity.Logistics;
import com.synerel.sdk.order.Order;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.order.ui.view.OrderRebuyView;
import com.synerel.sdk.returngoods.ReturnActionConstants;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.uilib.widget.MultiStepProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Order details page.
 * 
 */
public class OrderDetailFragment extends OrderDetailBaseFragment {

    // logistics
    /**
     * logistics route button
     */
    protected View order_logistics_BTN;

    /**
     * order return status
     */
    protected TextView order_return_status_BTN;

    /**
     * logistics_info and date
     */
    protected TextView logistics_info_TV;
    protected TextView logistics_date_TV;

    /**
     * order action button.
     */
    protected OrderRebuyView rebuy_view;

    /**
     * Hidden in updateOrderStatus whenever it and the status title exist.
     */
    protected MultiStepProgress multiStepProgress;

    protected TextView group_order_message_TV;

    protected View mReturnRejectTipsView;

    /**
     * Read by the split-order message click: when true the screen finishes instead of opening the
     * split detail.
     */
    protected boolean isFromSplitOrder;

    /**
     * provide layout.
     */
    @Override
    protected int provideLayoutResId() {
        return R.layout.order_detail;
    }

    /**
     * get register action.
     */
    @Override
    protected String[] provideBroadcastActions() {
        // Replaces the base class's actions. onReceiveBroadcast passes each action to the
        // superclass first, then closes the screen for the return actions.
        return new String[]{
                ReturnActionConstants.RETURN_COMMIT,
                ReturnActionConstants.RETURN_COMMIT,
                OrderActionConstants.ORDER_CANCEL_RETURN, "action_selected_payer"};
    }

    /**
     * init view.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        order_logistics_BTN = view.findViewById(R.id.order_logistics_btn);
        order_return_status_BTN = (TextView) view.findViewById(R.id.order_return_status_btn);

        rebuy_view = (OrderRebuyView) view.findViewById(R.id.rebuy_view);
        logistics_info_TV = (TextView) getViewById(view, R.id.logistics_info_tv);
        logistics_date_TV = (TextView) getViewById(view, R.id.logistics_date_tv);

        multiStepProgress = (MultiStepProgress) getViewById(view, R.id.multiStepProgress);
        group_order_message_TV = (TextView) getViewById(view, R.id.group_order_message);
        mReturnRejectTipsView = getViewById(view, R.id.sdk_activity_return_tips);
    }

    /**
     * init data.
     */
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // A detail already held by the controller is shown at once without a request. Otherwise
        // progress is shown and the detail is fetched.
        mController = OrderCreator.getOrderController();
        mOrderDetail = mController.getCurrentOrderDetail();
        if (mOrderDetail == null) {
            CartSupport.showProgress(getActivity());
            requestOrderDetail(true);
        } else {
            setData();
            getLogisticsInfo();
        }

        enterCpPage(getStatisticsPageName());
    }

    /**
     * request Order Detail Data.
     */
    @Override
    protected void requestOrderDetail(final boolean showProgress) {
        final Context context = getActivity();
        if (showProgress) {
            CartSupport.showProgress(context);
        }
        mController.requestOrderDetail(context, new VipAPICallback() {

            @Override
            public void onSuccess(Object response) {

                // The response is stored before the activity check, so the field is updated even
                // when the screen is already closing.
                mOrderDetail = (OrderDetail) response;
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                setData();
                // When a return has been applied, progress stays up until requestLogistics
                // finishes, and it hides the indicator on both success and failure.
                if(OrderStatus.hasOrderApplyedReturn(mOrderDetail)){
                    requestLogistics();
                } else {
                    CartSupport.hideProgress(context);
                }

            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                // On failure the error is shown and the screen closes.
                if (showProgress) {
                    CartSupport.hideProgress(context);
                }
                CartSupport.showError(context, exception.getMessage());
                finish();
            }
        });
    }

    /**
     * get Logistics Info
     */
    protected void getLogisticsInfo() {
       if(OrderStatus.hasOrderApplyedReturn(mOrderDetail)){
           requestLogistics();
       }
    }

    /**
     * request logistics.
     */
    protected void requestLogistics() {
        // Needs mOrderDetail and its order to be loaded, because the order sn is read from it.
        LogisticsCreator.getLogisticsController().requestLogistics(getActivity(), mOrderDetail.order.orderSn, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(getActivity());
                updataLogistics((Logistics) response);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                CartSupport.showError(getActivity(), exception.getMessage());
                CartSupport.hideProgress(getActivity());
            }
        });
    }

    /**
     * update Logistics info.
     */
    protected void updataLogistics(Logistics logistics) {
        // Only entry 0 of the timeline is shown. An empty timeline or a null response leaves both
        // texts unchanged.
        if (logistics != null && !logistics.timeline.isEmpty()) {
            if (logistics_info_TV != null) {
                logistics_info_TV.setText(logistics.timeline.get(0).remark);
            }
            if (logistics_date_TV != null) {
                logistics_date_TV.setText(logistics.timeline.get(0).time);
            }
        }
    }

    /**
     * set order data.
     */
    @Override
    protected void setData() {
        // A null detail shows a toast and closes the activity before any updater runs.
        super.setData();
        if (null == mOrderDetail) {
            ToastUtils.showToast(R.string.order_detail_failed);
            getActivity().finish();
            return;
        }

        // The order matters. updateLogisticsUI runs after updateUIByLogisticsState, so for an
        // order with a return applied it hides the logistics button even when the order counts as
        // on the way.
        updateUIByReturnStatus(mOrderDetail);
        updateUIByLogisticsState(mOrderDetail);
        updateUIOrderRebuy(mOrderDetail);
        updateOrderStatus(mOrderDetail);
        updateLogisticsUI(mOrderDetail);
    }

    protected void updateLogisticsUI(OrderDetail mOrderDetail) {
        // For orders with a return applied, the logistics panel replaces the status title and the
        // separate logistics button.
        if(OrderStatus.hasOrderApplyedReturn(mOrderDetail)){
            getViewById(mRootView, R.id.order_logistics_container).setVisibility(View.VISIBLE);
            getViewById(mRootView, R.id.status_title).setVisibility(View.GONE);
            order_logistics_BTN.setVisibility(View.GONE);
        }
    }

    /**
     * init Listener.
     */
    @Override
    protected void initListener() {
        super.initListener();
        order_logistics_BTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                enterLogistics();
            }
        });
        // The logistics panel opens the same logistics page as the button.
        mRootView.findViewById(R.id.order_logistics_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterLogistics();
            }
        });
    }

    /**
     * Show the logistics button while the order is on the way.
     */
    protected void updateUIByLogisticsState(OrderDetail orderDetail) {
        if (isLogisticsOnTheWay(orderDetail)) {
            order_logistics_BTN.setVisibility(View.VISIBLE);
        } else {
            order_logistics_BTN.setVisibility(View.GONE);
        }
    }

    /**
     * @return whether this order is on the way
     */
    protected boolean isLogisticsOnTheWay(OrderDetail mOrder) {
        // The status is compared as a number and must lie strictly between 10 and 97, and the
        // order must not be a rejection. For example, "20" counts as on the way, while "10", "97"
        // and "99" do not. The order inside the detail must be non-null.
        return null != mOrder && NumberUtils.getDouble(mOrder.order.orderStatus) > 10
                && NumberUtils.getDouble(mOrder.order.orderStatus) < 97 && !OrderStatus.isRejection(mOrder);
    }

    /**
     * update ui by return status
     */
    protected void updateUIByReturnStatus(OrderDetail orderDetail) {

        // The first matching branch wins, so a returnable order never reaches the
        // paid-and-canceled check. The rejection branch only shows the tips view and leaves the
        // return button as it was.
        if (isOrderReturnable(orderDetail)) {
            // order is returnable
            showOrderApplyReturnState();
        } else if (isOrderPaid(orderDetail) && OrderStatus.isCanceled(orderDetail)) {
            // order status is OrderCanceled and order is paid
            showOrderReturnMoneyState();
        } else if (OrderStatus.isRejection(orderDetail)) {
            // order status is Rejection
            mReturnRejectTipsView.setVisibility(View.VISIBLE);

        } else if (orderDetail.orderOpStatus.hasBackOrder && orderDetail.orderOpStatus.orderReturnDetailSwitch) {
            // when hasBackOrder and return status is on
            showOrderReturnInfoState();
        } else {
            hideOrderReturnUI();
        }
    }

    protected void showOrderReturnMoneyState() {
        order_return_status_BTN.setVisibility(View.VISIBLE);
        order_return_status_BTN.setText(R.string.order_list_action_return_money);
        // The click reads the mOrderDetail field at click time, so it uses the most recently
        // loaded detail.
        order_return_status_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnCreator.getReturnFlow().showReturnMoneyInfo(getActivity(), getRefundStaticsSource(mOrderDetail));
            }
        });
    }


    protected void showOrderApplyReturnState() {
        order_return_status_BTN.setVisibility(View.VISIBLE);
        order_return_status_BTN.setText(R.string.return_status_canback);
        order_return_status_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doApplyReturn(mOrderDetail);
            }
        });
    }

    protected void showOrderReturnInfoState() {
        order_return_status_BTN.setVisibility(View.VISIBLE);
        order_return_status_BTN.setText(R.string.return_status_hasback);
        order_return_status_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnCreator.getReturnFlow().showReturnInfo(getActivity(), getReturngoodsStaticsSource(mOrderDetail));
            }
        });
    }


    protected void hideOrderReturnUI() {
        order_return_status_BTN.setVisibility(View.GONE);

    }

    /**
     * update ui by orderRebuy
     */
    protected void updateUIOrderRebuy(OrderDetail order) {
        // The rebuy view is always hidden. The cancel button is shown for cancelable orders but is
        // never hidden here.
        rebuy_view.setVisibility(View.GONE);
        if (OrderStatus.isCancelable(order)) {
            cancel_button_TV.setVisibility(View.VISIBLE);
        }
    }

    protected List<String> createSteps(){
        // Returns three fixed step labels in display order.
        List<String> steps = new ArrayList();
        steps.add("抱团中");
        steps.add("抱团成功");
        steps.add("待发货");
        return steps;
    }

    /**
     * update order status.
     */
    protected void updateOrderStatus(OrderDetail orderDetail) {
        if ((null == orderDetail)) {
            return;
        }
        // Nothing here runs unless both the progress view and the status title exist. The progress
        // view is then always hidden.
        if (multiStepProgress != null && order_status_title_TV != null) {
            multiStepProgress.setVisibility(View.GONE);

            // if order is split order show group_order_message_TV
            if (orderDetail.order.isSplitOrder) {
                group_order_message_TV.setVisibility(View.VISIBLE);

                String message = getResources().getString(R.string.order_detail_split_message);
                // Text after the first "。" to the end of the message is colored. If the message
                // has no "。", indexOf returns -1, start becomes 0, and the whole message is
                // colored.
                int start = message.indexOf("。") + 1;
                int end = message.length();
                SpannableStringBuilder msg = new SpannableStringBuilder(message);
                msg.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.split_order_message_color)),start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                group_order_message_TV.setText(msg);

                group_order_message_TV.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // When this screen was opened from a split order, finishing returns to it.
                        // Otherwise the split detail is opened for this order's sn.
                        if (isFromSplitOrder) {
                            finish();
                        } else if (orderDetail.order.isSplitOrder && getActivity() != null) {
                            Order.enterOrderSplitDetail(getActivity(), orderDetail.order.orderSn);
                        }

                    }
                });
            } else {
                group_order_message_TV.setVisibility(View.GONE);
            }

            // Status "99" marks a deleted order, which hides both the status container and the
            // title. Other orders show the title, with the canceled icon above it when the order
            // is canceled.
            if (!isDeletedOrder(mOrderDetail)) {
                order_status_title_TV.setVisibility(View.VISIBLE);
                if (order_status_title_TV != null && isOrderCancel(mOrderDetail)) {
                    order_status_title_TV.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.drawable.icon_order_canceled), null, null);
                    order_status_title_TV.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(
                            R.dimen.sdk_common_padding));
                }
            } else {
                getViewById(mRootView, R.id.status_title).setVisibility(View.GONE);
                order_status_title_TV.setVisibility(View.GONE);
            }

        }
    }

    /**
     * is deleted order
     */
    protected boolean isDeletedOrder(com.synerel.sdk.order.model.entity.Order order) {
        // This overload reads the entity's status field, while the OrderDetail overload reads
        // order.orderStatus. Both treat "99" as deleted.
        return "99".equals(order.status);
    }

    /**
     * is deleted order
     */
    protected boolean isDeletedOrder(OrderDetail orderDetail) {
       return "99".equals(orderDetail.order.orderStatus);
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        if(ReturnActionConstants.RETURN_COMMIT.equals(action)
                || OrderActionConstants.ORDER_CANCEL_RETURN.equals(action)) {
            finish();
        }
    }

    @Override
    protected String getStatisticsPageName() {
        // Combined with the common prefix in enterCpPage.
        return "order_detail";
    }
}
