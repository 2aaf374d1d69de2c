/*
 * Order list adapter for unpaid orders, with page source 1. Its query getters return fixed filter
 * strings and a date filter limited to the last half hour, computed from the current time shifted
 * by BaseApplication.time_delta. Its empty view shows the unpaid message with the title hidden.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;

/**
 * 待付款
 */
public class OrderUnPaidListAdapter extends OrderBaseAdapter {
    // 查询半小时内的订单
    protected String mDate = "gt~" + ((System.currentTimeMillis() - BaseApplication.time_delta) / 1000 - 1800L);

    private OrderUnPaidListAdapter() {
        super();
    }

    public OrderUnPaidListAdapter(Context context) {
        super(context);
        // Page source 1 is used by this adapter alone; the search, awaiting-receipt and post
        // adapters use 2.
        mPageSource = 1;
    }

    @Override
    protected void initEmptyView(View emptyView, int position) {
        no_order_tips_title_TV = (TextView) ViewHolderUtil.get(emptyView, R.id.no_order_tips_title);
        no_order_tips_TV = (TextView) ViewHolderUtil.get(emptyView, R.id.no_order_tips);
        no_order_tips_title_TV.setVisibility(View.GONE);
        no_order_tips_TV.setText(R.string.order_unpaid_empty);
    }

    @Override
    protected String getQueryOrderPayStatus() {
        return "0";
    }

    @Override
    protected String getQueryOrderStatusList() {
        return "0,1";
    }

    @Override
    protected String getQueryOrderTypeList() {
        return null;
    }


    /**
     * The division by 1000 drops the milliseconds before the 1800-second offset is subtracted, so
     * the filter value is in whole seconds.
     */
    @Override
    protected String getQueryOrderDate() {
        // mDate is recomputed on each request. Example: if the
        // clock minus time_delta reads 1,700,000,000,000 ms, this gives "gt~1699998200", 1800
        // seconds earlier.
        mDate = "gt~" + ((System.currentTimeMillis() - BaseApplication.time_delta) / 1000 - 1800L);
        return mDate;
    }

    @Override
    protected String getQueryOrderPayType() {
        return "nq~8";
    }

    @Override
    protected String getQueryOrderNonStatusList() {
        return "97";
    }

}
