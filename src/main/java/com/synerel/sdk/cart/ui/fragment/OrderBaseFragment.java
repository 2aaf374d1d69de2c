/*
 * Shows a scrolling list of orders inside a load-more container and leaves it to each subclass to
 * supply the adapter and a statistics page name. initView binds the title bar, list and container
 * and installs a footer that loads more automatically when the list reaches its end. initData then
 * builds the adapter, attaches it to the list and container, and asks it for a first load.
 * initData depends on the views bound in initView. Refresh and order-created broadcasts reload the
 * list, and tapping a row opens that order's detail through the shared order controller.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.OrderBaseAdapter;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.OrderListDataModel;
import com.synerel.sdk.order.control.OrderController;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

import in.srain.cube.views.ptr.loadmore.LoadMoreFooterView;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * Base fragment for order list.
 *
 */
public abstract class OrderBaseFragment extends BaseFragment {

    protected SDKTitleBar sdk_titlebar;

    protected ListView order_base_lv;
    protected LoadMoreListViewContainer mLoadMoreListViewContainer;

    /**
     * List adapter.
     */
    protected OrderBaseAdapter adapter;
    
    /**
     * provide layout.
     */
    @Override
    protected int provideLayoutResId() {
        return R.layout.order_all_list;
    }

    /**
     * init view.
     */
    @Override
    protected void initView(View view) {
        sdk_titlebar = (SDKTitleBar) view.findViewById(R.id.sdk_titlebar);

        order_base_lv = (ListView) view.findViewById(R.id.order_base_lv);
        mLoadMoreListViewContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_container);
        // One footer view acts as both the load-more view and its UI handler, so the container's
        // loading and finished states are drawn by the same object.
        LoadMoreFooterView footerView = new LoadMoreFooterView(getActivity());
        footerView.setLoadFinishStr(getString(R.string.order_all_list_foot));
        footerView.setEmptyStr("");
        mLoadMoreListViewContainer.setLoadMoreView(footerView);
        mLoadMoreListViewContainer.setLoadMoreUIHandler(footerView);
        // auto load when the list view scrolls to the end.
        mLoadMoreListViewContainer.setAutoLoadMore(true);

        // The subclass supplies the page name, and enterCpPage adds the common prefix to it.
        enterCpPage(getStatisticsPageName());
    }

    /**
     * get register action.
     */
    @Override
    protected String[] provideBroadcastActions() {
        // Each action listed here is also matched in onReceiveBroadcast. An action added here
        // without a matching branch there is received but does nothing.
        return new String[]{
                OrderActionConstants.ORDERS_REFRESH_ACTION,
                OrderActionConstants.ORDER_CREATE_ACTION};
    }

    /**
     * set initListener
     */
    @Override
    protected void initListener() {
        order_base_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onOrderItemClick(parent, view, position, id);
            }
        });
    }

    protected OrderController orderController;

    /**
     * init data.
     */
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        orderController = OrderCreator.getOrderController();

        // When the fragment has no activity the adapter is never built and stays null. This is why
        // onOrderItemClick, refreshLayout and onDestroy all check it for null.
        if (getActivity() != null) {
            adapter = createAdapter();
            order_base_lv.setAdapter(adapter);
            // set container for load more adapter.
            adapter.setLoadMoreListViewContainer(mLoadMoreListViewContainer);
            adapter.refreshOrders();
        }

    }

    /**
     * create adapter.
     */
    protected abstract OrderBaseAdapter createAdapter();

    /**
     * on order item click
     */
    protected void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) {
            return;
        }
        // The row position is passed straight to the adapter, and the cast expects each item to be
        // an OrderListDataModel. Rows whose model or order is null are ignored.
        OrderListDataModel orderModel = (OrderListDataModel) adapter.getItem(position);
        if (orderModel != null && orderModel.order != null) {
            // The current sn is stored on the controller before the detail is opened, so the
            // controller's current order matches the screen being entered.
            OrderCreator.getOrderController().setCurrentSn(orderModel.order.orderSn);
            OrderCreator.getOrderController().enterOrderDetail(view.getContext(), orderModel.order.orderSn);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not only this fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Refresh list view.
     */
    public void refreshLayout() {
        if (adapter != null) {
            adapter.refreshOrders();
        }
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        if (OrderActionConstants.ORDERS_REFRESH_ACTION.equals(action)
                || OrderActionConstants.ORDER_CREATE_ACTION.equals(action)) {
            refreshLayout();
        }
    }

    protected void enterCpPage(String pageName) {
        // For example, OrderPostFragment's name "receipt_order" enters the page
        // CpConfig.page_prefix + "receipt_order".
        CpPage.enter(new CpPage(CpConfig.page_prefix + pageName));
    }
}
