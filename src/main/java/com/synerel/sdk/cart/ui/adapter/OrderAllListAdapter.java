/*
 * Order list adapter for the unfiltered "all orders" tab. It sets page source 0, supplies null for
 * every query filter value, and sets up the shared empty view with a single message and its title
 * hidden.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;

public class OrderAllListAdapter extends OrderBaseAdapter {
    /**
     * The private no-argument constructor keeps instances from being created without a Context.
     */
    private OrderAllListAdapter() {
        super();
    }

    public OrderAllListAdapter(Context context) {
        super(context);
        mPageSource = 0;
    }

    @Override
    protected void initEmptyView(View emptyView, int position) {
        // The empty-view TextViews go into inherited fields before the title is hidden and the
        // message is set.
        no_order_tips_title_TV = (TextView) ViewHolderUtil.get(emptyView, R.id.no_order_tips_title);
        no_order_tips_TV = (TextView) ViewHolderUtil.get(emptyView, R.id.no_order_tips);
        no_order_tips_title_TV.setVisibility(View.GONE);
        no_order_tips_TV.setText(R.string.order_all_empty);
    }

    @Override
    protected String getQueryOrderPayStatus() {
        return null;
    }

    @Override
    protected String getQueryOrderStatusList() {
        return null;
    }

    @Override
    protected String getQueryOrderTypeList() {
        return null;
    }

    @Override
    protected String getQueryOrderDate() {
        return null;
    }

    @Override
    protected String getQueryOrderPayType() {
        return null;
    }

    @Override
    protected String getQueryOrderNonStatusList() {
        return null;
    }
}
