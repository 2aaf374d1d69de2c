/*
 * Shows the detail of an order that is waiting to be received. `initData` reuses the order detail
 * the controller already holds, fetching it only when absent; either path then runs `setData` and
 * `requestLogistics`. `setData` maps the numeric order status to a step on a multi-step progress
 * bar and shows a highlighted notice for split orders. `updateUI` then picks which return, refund,
 * cancel or pay-panel controls appear. The logistics reply fills in the newest timeline entry. A
 * return-commit broadcast closes the page.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.logistics.LogisticsCreator;
import com.synerel.sdk.logistics.model.entity.Logistics;
import com.synerel.sdk.order.Order;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.returngoods.ReturnActionConstants;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.uilib.widget.MultiStepProgress;

import java.util.ArrayList;

/**
 * 订单中心——待收货订单详情
 */
public class OrderUnReceiveDetailFragment extends OrderDetailBaseFragment {

    protected TextView logistics_info_TV;// 配送信息内容

    protected TextView logistics_date_TV;// 配送信息时间
    protected Button mReturnBtn;
    protected View mReturnRejectTipsView;
    /**
     * Set by subclasses or callers if at all; no code shown here reads it.
     */
    protected boolean mReturnApplyFlag;

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_unreceive_detail;
    }

    private View rootView;

    @Override
    protected void initView(View rootView) {
        // Kept because setUnReceiveProgress and initListener look up views from this root later,
        // outside initView.
        this.rootView = rootView;
        super.initView(rootView);

        mReturnBtn = (Button) getViewById(rootView, R.id.return_order_btn);

        logistics_info_TV = (TextView) getViewById(rootView, R.id.logistics_info_tv);
        logistics_date_TV = (TextView) getViewById(rootView, R.id.logistics_date_tv);
        mReturnRejectTipsView = getViewById(rootView, R.id.sdk_activity_return_tips);
    }

    /**
     * When true, tapping the split-order notice closes this page instead of opening the
     * split-order detail.
     */
    boolean isfromSplitOrder;

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // 初始化订单详情数据
        mController = OrderCreator.getOrderController();

        // super.initData is not called, so this override alone decides whether the detail comes
        // from the controller's cache or from the network.
        mOrderDetail = mController.getCurrentOrderDetail();

        // Only the network path shows a progress dialog; the cached path fills the page at once
        // and goes straight to logistics.
        if (mOrderDetail == null) {
            requestOrderDetail(true);
        } else {
            setData();
            requestLogistics();
        }

    }

    /**
     * On success the detail is stored even if the activity is closing, but the UI is only touched
     * while it is alive. On success the progress dialog is not hidden here; the callbacks of
     * requestLogistics hide it. On failure the page shows the error and closes.
     */
    @Override
    protected void requestOrderDetail(final boolean checkHideProgress) {
        final Context context = getActivity();
        if (checkHideProgress) {
            CartSupport.showProgress(context);
        }

        mController.requestOrderDetail(context, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                mOrderDetail = (OrderDetail) result;

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                setData();
                requestLogistics();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                if (checkHideProgress) {
                    CartSupport.hideProgress(context);
                }
                CartSupport.showError(context, error.getMessage());
                finish();
            }
        });
    }

    protected void requestLogistics() {
        if (mOrderDetail == null) {
            return;
        }

        // Logistics are looked up by order number, and both outcomes hide the progress dialog,
        // including the one opened by requestOrderDetail.
        LogisticsCreator.getLogisticsController().requestLogistics(getActivity(), mOrderDetail.order.orderSn,
                new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        CartSupport.hideProgress(getActivity());

                        Logistics logistics = (Logistics) result;
                        updataLogistics(logistics);
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        CartSupport.showError(getActivity(), error.getMessage());
                        CartSupport.hideProgress(getActivity());
                    }
                });

    }

    protected void updataLogistics(Logistics logistics) {

        // Only the first timeline entry is shown; a null result or an empty timeline leaves both
        // views as they were.
        if (logistics == null || logistics.timeline.isEmpty()) {
            return;
        }

        if (logistics_info_TV != null) {
            logistics_info_TV.setText(logistics.timeline.get(0).remark);
        }
        if (logistics_date_TV != null) {
            logistics_date_TV.setText(logistics.timeline.get(0).time);
        }
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        // RETURN_COMMIT is one of the actions from provideBroadcastActions; once a return is
        // submitted this detail is closed. Other actions are left to the base class.
        if (ReturnActionConstants.RETURN_COMMIT.equals(action)) {
            finish();
        }
    }

    @Override
    protected void setData() {
        super.setData();

        if (mOrderDetail == null) {
            VSLog.warn("order is null");
            return;
        }

        // orderStatus is stored as a string and must hold a plain integer for this parse to
        // succeed.
        int nStatus = Integer.parseInt(mOrderDetail.order.orderStatus);
        setUnReceiveProgress(nStatus);


        updateTitlebarUI();
        updateUI();
    }

    protected void updateTitlebarUI() {

    }

    // Fill the view in select state of status
    protected void setUnReceiveProgress(int nStatus) {
        int position;

        // Maps status codes to progress steps. For example, 20 gives step 2, and both 28 and 71
        // give step 4. Codes not listed fall to the default, so 30 gives step 5 and 12 gives step
        // 0.
        switch (nStatus) {
            case 10:
                position = 1;
                break;
            case 15:
                position = 1;
                break;
            case 20:
                position = 2;
                break;
            case 21:
                position = 3;
                break;
            case 22:
                position = 4;
                break;
            case 25:
                position = 5;
                break;
            case 28:
                position = 4;
                break;
            case 71:
                position = 4;
                break;
            default:
                position = nStatus > 25 ? 5 : 0;
                break;

        }
        MultiStepProgress multiStepProgress = (MultiStepProgress) rootView.findViewById(R.id.multiStepProgress);
        TextView mOrderMessage = (TextView) rootView.findViewById(R.id.group_order_message);//分单标志
        // The step labels come from the order_unreceive_progress string array, and position
        // selects among them.
        String[] units_array = BaseApplication.getAppContext().getResources().getStringArray(R.array.order_unreceive_progress);
        ArrayList<String> stepList = new ArrayList<>();
        for (String unit : units_array) {
            stepList.add(unit);
        }
        multiStepProgress.setSteps(stepList);
        multiStepProgress.setPosition(position);
        if (mOrderDetail.order.isSplitOrder) {
            mOrderMessage.setVisibility(View.VISIBLE);
            String message = getResources().getString(R.string.order_detail_split_message);
            // The text after the first "。" is coloured. If the message has no "。", indexOf returns
            // -1, start becomes 0 and the whole message is coloured.
            int start = message.indexOf("。") + 1;
            int end = message.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.split_order_message_color));
            // EXCLUSIVE_INCLUSIVE means text later inserted right at the end of the span would
            // take the colour too.
            builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mOrderMessage.setText(builder);
            mOrderMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isfromSplitOrder) {
                        finish();
                    } else if (mOrderDetail.order.isSplitOrder && getActivity() != null) {
                        Order.enterOrderSplitDetail(getActivity(), mOrderDetail.order.orderSn);
                    }
                }
            });
        } else {
            mOrderMessage.setVisibility(View.GONE);
        }
    }


    protected void updateUI() {
        if (mOrderDetail == null) {
            return;
        }

        // The checks run in priority order: returnable, then rejected (refund info), then
        // cancelable. Only the first matching branch applies.
        if (isOrderReturnable(mOrderDetail)) {
            mReturnBtn.setVisibility(View.VISIBLE);
            mReturnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doApplyReturn(mOrderDetail);
                }
            });
        } else if (OrderStatus.isRejection(mOrderDetail)) {
            mReturnRejectTipsView.setVisibility(View.VISIBLE);
            mReturnBtn.setText(R.string.order_list_action_return_money);
            mReturnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReturnCreator.getReturnFlow().showReturnMoneyInfo(getActivity(),
                            getRefundStaticsSource(mOrderDetail));
                }
            });
        } else if (OrderStatus.isCancelable(mOrderDetail)) {
            mRootView.findViewById(R.id.pay_panel).setVisibility(View.VISIBLE);
            cancel_button_TV.setVisibility(View.VISIBLE);
        } else {
            // When no branch matches, the pay panel is hidden only if the delete button is already
            // gone, so the panel stays whenever delete is still offered.
            if (order_delete_BTN.getVisibility() == View.GONE) {
                mRootView.findViewById(R.id.pay_panel).setVisibility(View.GONE);
            }
        }

    }


    @Override
    protected String[] provideBroadcastActions() {
        // These actions are handed to the base class's broadcast handling; this class reacts only
        // to RETURN_COMMIT itself.
        return new String[]{
                ReturnActionConstants.RETURN_COMMIT,
                "action_selected_payer"
        };
    }

    @Override
    protected void initListener() {
        // Base listeners are bound first; then a tap anywhere on the logistics container opens the
        // logistics screen.
        super.initListener();
        // 配送信息
        rootView.findViewById(R.id.order_logistics_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterLogistics();
            }
        });
    }

    @Override
    protected String getStatisticsPageName() {
        return "order_detail";
    }
}
