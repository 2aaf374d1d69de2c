/*
 * Shows the detail page of an unpaid order and lets the user go on to pay. After the base class
 * loads `mOrderDetail`, `setData` fills in the pay total and starts a countdown from the order's
 * hourglass value. When that countdown finishes, the hosting activity is closed. Tapping the pay
 * button logs a statistics event, opens the controller's payment screen and finishes this page. A
 * local receiver for order-cancel broadcasts is registered in `initView` and released in
 * `onDestroy`, which also stops the ticker.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.common.view.TimeTickerView;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

public class OrderUnPaidDetailFragment extends OrderDetailBaseFragment {

    protected ViewGroup order_pay_panel_LL;// 支付面板

    protected ViewGroup pay_commit_VG;

    protected TextView order_pay_totle_TV;// 订单总价

    protected TimeTickerView orderTimeTicker_TV;

    protected String mOrderSn;

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_unpaid_detail;
    }

    @Override
    protected void initView(View rootView) {

        super.initView(rootView);

        order_pay_panel_LL = (ViewGroup) rootView.findViewById(R.id.order_pay_panel_ll);
        // 剩余时间
        orderTimeTicker_TV = (TimeTickerView) rootView.findViewById(R.id.order_time_ticker_tv);
        // 填写订单信息-付款
        pay_commit_VG = (LinearLayout) rootView.findViewById(R.id.pay_commit_ll);
        // 订单总价
        order_pay_totle_TV = (TextView) getViewById(rootView, R.id.order_pay_totle_tv);

        // Paired with the unregister call in onDestroy; without that pairing the receiver would
        // stay registered after the fragment is gone.
        LocalBroadcasts.registerLocalReceiver(receiver, OrderActionConstants.ORDER_CANCEL_ACTION);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
    }

    @Override
    protected void setData() {

        super.setData();
        // Nothing below can be filled in without a loaded detail, so the method returns before any
        // order field is read.
        if (mOrderDetail == null) {
            VSLog.warn("order is null");
            return;
        }

        mOrderSn = mOrderDetail.order.orderSn;

        // The amounts block may be absent; the total view is only written when it exists and
        // otherwise keeps its layout text.
        if (mOrderDetail.amounts != null) {
            Utils.setTextViewText(order_pay_totle_TV, getString(R.string.cart_money), mOrderDetail.amounts.payTotal);
        }

        // 设置时间
        orderTimeTicker_TV.start(Long.parseLong(mOrderDetail.getHourglass()), 1, mOrderDetail.order.orderSn);
        // The listener is attached after start; onTick does nothing, and onFinish closes the whole
        // activity, so the page does not stay open once the time left for payment runs out.
        orderTimeTicker_TV.setTimerListener(new TimeTickerView.TimerListener() {
            @Override
            public void onTick(long millis) {
            }

            @Override
            public void onFinish() {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        pay_commit_VG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCommit();
            }
        });

        // The pay panel is made visible only after its click handler has been bound just above.
        order_pay_panel_LL.setVisibility(View.VISIBLE);
    }

    public void payCommit() {

        // The event name is the shared statistics prefix followed by order_detail_pay.
        CpEvent.trig(CpConfig.event_prefix + "order_detail_pay");
        mController.showOrderPay(getActivity());
        // This page is finished right after the payment screen is requested.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcasts.unregisterLocalReceiver(receiver);

        // Guards against onDestroy running before initView has looked up the ticker.
        if (orderTimeTicker_TV != null) {
            orderTimeTicker_TV.stop();
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    public void back() {
    }

    @Override
    protected void initSDKTitleBar() {
    }

    @Override
    protected String getStatisticsPageName() {
        return "order_detail";
    }
}
