/*
 * Shows how one order was split. It reads the order number from the "sn" extra and requests the
 * split detail from the order controller. It then fills a header with the parent number and paid
 * total, and lists each sub-order through SplitOrderBaseAdapter. Without a number the page closes
 * at once.
 */
package com.synerel.sdk.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.SplitOrderBaseAdapter;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.SplitOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史--拆分详情
 *
 */
public class OrderSplitDetailActivity extends BaseActivity {
    private ListView mListView;

    private SplitOrderBaseAdapter mAdapter;
    /**
     * This list is shared with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<SplitOrder.SubOrdersBean> datas = new ArrayList<>();

    private LinearLayout mHeaderView;
    private String sn;
    /**
     * Intent extra key that the caller must set to a non-empty order number.
     */
    public static final String ORDER_SN = "sn";

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_split_detail_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mListView = (ListView) findViewById(R.id.split_order_lv);

        // Inflated with a null root, so the header root's layout parameters from the XML are not
        // applied.
        mHeaderView = (LinearLayout) getLayoutInflater().inflate(R.layout.header_view_split_order_lv, null);

        // The header is added before setAdapter and is filled later, when the response arrives.
        mListView.addHeaderView(mHeaderView, null, true);
        mAdapter = new SplitOrderBaseAdapter(this, datas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        // A missing extras bundle and an empty number both close the page without sending a
        // request.
        if (b != null && !TextUtils.isEmpty(b.getString(ORDER_SN))) {
            sn = b.getString(ORDER_SN);
            requestOrderData(sn);
        } else {
            finish();
        }
    }

    private void requestOrderData(String sn) {
        // On success the result is cast to SplitOrder; a null result leaves the header and the
        // list unchanged.
        OrderCreator.getOrderController().requestSplitOrderDetail(sn, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                SplitOrder splitOrderResult = (SplitOrder) result;
                if (splitOrderResult != null) {
                    initHeaderView(splitOrderResult);
                    datas.clear();
                    datas.addAll(splitOrderResult.subOrders);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 显示父订单号和实付总额
     *
     * @param info
     */
    private void initHeaderView(SplitOrder info) {
        TextView tvSn = (TextView) mHeaderView.findViewById(R.id.split_order_sn);
        TextView tvTotal = (TextView) mHeaderView.findViewById(R.id.split_order_total);
        // Each format string takes one argument: the parent order number or the paid total.
        tvSn.setText(getString(R.string.split_order_sn , info.parentOrderSn));
        tvTotal.setText(getString(R.string.split_order_pay_total, info.parentRealPayTotal));
    }


    @Override
    protected String getStatisticsPageName() {
        return "separate_bill";
    }

}
