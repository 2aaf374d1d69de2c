/*
 * Order list adapter for orders awaiting receipt, with page source 2. It returns the same fixed
 * pay status, status list and order type list as OrderPostListAdapter but does not override
 * nextPage, so its pages come from the inherited request logic. The empty view shows the
 * unreceived message with the title hidden.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;

public class OrderUnReceiveListAdapter extends OrderBaseAdapter {
    /**
     * The private no-argument constructor keeps instances from being created without a Context.
     */
    private OrderUnReceiveListAdapter() {
        super();
    }

    public OrderUnReceiveListAdapter(Context context) {
        super(context);
        mPageSource = 2;
    }

    @Override
    protected void initEmptyView(View emptyView, int position) {
        no_order_tips_title_TV = (TextView) ViewHolderUtil.get(emptyView, R.id.no_order_tips_title);
        no_order_tips_TV = (TextView) ViewHolderUtil.get(emptyView, R.id.no_order_tips);
        no_order_tips_TV.setText(R.string.order_unreceive_empty);
        no_order_tips_title_TV.setVisibility(View.GONE);
    }

    @Override
    protected String getQueryOrderPayStatus() {
        return "1";
    }

    @Override
    protected String getQueryOrderStatusList() {
        return "1,10,15,20,21,22";
    }

    @Override
    protected String getQueryOrderTypeList() {
        return "0,1,2,3,4,5";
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
