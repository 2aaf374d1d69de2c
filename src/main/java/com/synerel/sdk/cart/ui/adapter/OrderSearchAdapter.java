/*
 * Order list adapter for keyword search, with page source 2. setSearchKeyWord stores the keyword
 * and refreshOrders resets paging and clears the shown orders. nextPage requests a page through
 * requestOrders, sending the keyword as queryKey along with the query getters, all of which return
 * null here. Each request records the sequence number that was current when it started. Its
 * callbacks pass results to the inherited page handlers only if no refresh has happened since.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class OrderSearchAdapter extends OrderBaseAdapter {
    private String mSearchKeyWord;
    /**
     * Incremented by each refreshOrders and compared only for equality, so wrapping past
     * Integer.MAX_VALUE does no harm. Example: a search for "a" runs with sequence 1, a refresh
     * for "ab" raises it to 2, and the late reply for "a" is dropped because 1 != 2.
     */
    private int mRequestSeq;

    private OrderSearchAdapter() {
        super();
    }

    public OrderSearchAdapter(Context context) {
        super(context);
        mPageSource = 2;
    }

    /**
     * Only stores the keyword, which the next refreshOrders or nextPage call then sends.
     */
    public void setSearchKeyWord(String keyWord) {
        mSearchKeyWord = keyWord;
    }

    /**
     * Clears and notifies before requesting, so old results disappear even when no request is
     * sent. With an empty keyword the list stays empty. A request that is already running is
     * superseded and its results are ignored.
     */
    @Override
    public void refreshOrders() {
        mRequestSeq++;
        // Cleared so that the following nextPage can start at once, even while the superseded
        // request is still running.
        mRefreshing = false;
        mLastPage = false;
        mCurPage = 1;
        mContentData.clear();
        notifyDataSetChanged();
        nextPage();
    }

    @Override
    public void nextPage() {
        // With no keyword, no request is made.
        if (TextUtils.isEmpty(mSearchKeyWord)) return;
        if (mLastPage || mRefreshing) return;
        mRefreshing = true;
        GetOrderAllParam param = new GetOrderAllParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.page = mCurPage;
        param.payStatus = getQueryOrderPayStatus();
        param.statusList = getQueryOrderStatusList();
        param.statusNotIn = getQueryOrderNonStatusList();
        param.orderTypeList = getQueryOrderTypeList();
        param.date = getQueryOrderDate();
        param.payType = getQueryOrderPayType();
        param.queryKey = mSearchKeyWord;
        final int requestSeq = mRequestSeq;
        OrderCreator.getOrderController().requestOrders(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (requestSeq != mRequestSeq) return;
                OrderSearchAdapter.this.onRequestPageSuccess((List) data);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                if (requestSeq != mRequestSeq) return;
                OrderSearchAdapter.this.onRequestPageFailed(status);
            }

        });
    }

    @Override
    protected void initEmptyView(View emptyView, int position) {
        no_order_tips_title_TV = (TextView) ViewHolderUtil.get(emptyView, R.id.no_order_tips_title);
        no_order_tips_TV = (TextView) ViewHolderUtil.get(emptyView, R.id.no_order_tips);
        no_order_tips_TV.setText(R.string.order_search_empty);
        no_order_tips_title_TV.setVisibility(View.GONE);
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
