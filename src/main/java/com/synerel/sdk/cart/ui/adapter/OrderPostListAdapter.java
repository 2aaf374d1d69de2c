/*
 * Order list adapter for orders awaiting receipt, with page source 2. It overrides nextPage to
 * fetch pages through requestPostOrders, sending only the user's session secret and token with the
 * current page number, and hands each response to the inherited page success or failure handler.
 * Its query getters return the same fixed filter strings as OrderUnReceiveListAdapter, and its
 * empty view shows the unreceived message with the title hidden.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.request.GetOrderAllParam;

import java.util.List;

/**
 * 待签收
 */
public class OrderPostListAdapter extends OrderBaseAdapter {

    /**
     * The private no-argument constructor keeps instances from being created without a Context.
     */
    private OrderPostListAdapter() {
        super();
    }

    public OrderPostListAdapter(Context context) {
        super(context);
        mPageSource = 2;
    }

    @Override
    public void nextPage() {
        // Skips the call once the last page is reached or while a request is in flight. Setting
        // mRefreshing before sending stops another call from starting a second request in the
        // meantime.
        if (mLastPage || mRefreshing) return;
        mRefreshing = true;
        GetOrderAllParam param = new GetOrderAllParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.page = mCurPage;
        OrderCreator.getOrderController().requestPostOrders(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The success data is cast to a raw List, so its element type is not checked here.
                OrderPostListAdapter.this.onRequestPageSuccess((List) data);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                OrderPostListAdapter.this.onRequestPageFailed(status);
            }

        });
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
