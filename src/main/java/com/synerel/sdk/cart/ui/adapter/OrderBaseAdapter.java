/*
 * Drives a paged, pull-to-refresh order list. Each row is either a single order or one placeholder
 * that shows the empty view. nextPage asks OrderController for the next page, filtered by the
 * abstract query hooks that subclasses fill in, and onRequestPageSuccess appends the returned
 * orders to mContentData. getView binds each row, choosing which action buttons to show from the
 * order's status and from OrderConfig flags. Each button gets an OrderActionListener, which sends
 * the click to the cancel, pay, delete, logistics, return or home flow. A local broadcast receiver
 * re-fetches a single order after it is cancelled elsewhere.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.common.view.TimeTickerView;
import com.synerel.sdk.cart.model.entity.cart.OrderCancelReasonModel;
import com.synerel.sdk.cart.model.entity.cart.SizeInfo;
import com.synerel.sdk.cart.ui.fragment.OrderCancelReasonFragment;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.logistics.LogisticsCreator;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderConfig;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.OrderListDataModel;
import com.synerel.sdk.order.control.OrderController;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.order.model.entity.PayStatus;
import com.synerel.sdk.order.model.request.GetOrderAllParam;
import com.synerel.sdk.order.ui.view.OrderRebuyView;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础适配器
 */
public abstract class OrderBaseAdapter extends BaseAdapter implements LoadMoreHandler, PtrHandler {

    /**
     * Source of every inflate, string lookup, dialog and progress call. It is set only by the
     * one-argument constructor.
     */
    protected Context mContext;
    protected OrderController mController;
    /**
     * Compared with 0, 1 and 2 below to choose statistics event names and the source argument
     * passed to the return and logistics flows.
     */
    protected int mPageSource;

    /**
     * Backing rows for the list, one per order. A row whose order is null renders as the empty
     * view. Paging appends to it, refreshOrders clears it, and delete removes from it.
     */
    protected List<OrderListDataModel> mContentData = new ArrayList<OrderListDataModel>();

    /**
     * Must be set through setLoadMoreListViewContainer before nextPage or refreshOrders runs,
     * since both call into it without a null check.
     */
    protected LoadMoreListViewContainer mLoadMoreListViewContainer;
    /**
     * One-based page number sent with the next request. It advances after every non-null page
     * result.
     */
    protected int mCurPage = 1;
    /**
     * Once true, nextPage does nothing until refreshOrders resets it.
     */
    protected boolean mLastPage;
    /**
     * True while a page request is outstanding, so repeated load-more callbacks do not send
     * duplicate requests.
     */
    protected boolean mRefreshing;
    /**
     * Bumped by every nextPage request. A callback acts only if its captured value still matches,
     * so the response to a request superseded by refreshOrders is dropped.
     */
    private int mRequestGeneration;

    //订单中的商品列表
    protected ListView mProductList;
    //添加时间
    protected TextView mAddTimeTv;
    //拆单标志
    protected ImageView mSplitOrderIv;
    //支付总价TV
    protected TextView mPayTotalTv;
    //支付总价值
    protected TextView mPayTotalMoneyTv;
    //订单号
    protected TextView mOrderSn;
    //订单状态
    protected TextView mStatusTv;
    //再次购买区域
    protected View order_rebuy_panel;
    //去支付LL
    protected View order_rebuy_pay_ll;
    //订单支付区域
    protected View mOrderPayPanel;
    //取消按钮
    protected Button mCancelBtn;
    //查看物流按钮
    protected Button mLogisticsBtn;
    //订单删除按钮
    protected View mDelete_IV;
    //待支付倒计时TV
    protected TimeTickerView mTimeTicker_TTV;
    //退货详情
    protected Button mReturnDetailBtn;

    /**
     * The view fields above are reassigned on every row bind, so they only ever point at the most
     * recently bound row's views.
     */
    protected TextView no_order_tips_TV;
    protected TextView no_order_tips_title_TV;
    protected LayoutInflater inflater;

    protected OrderRebuyView mOrderRebuyView;

    /**
     * Listens for the two cancel actions registered in the constructor.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //订单取消后，更新对应订单
            if (OrderActionConstants.ORDER_CANCEL_ACTION.equals(action) || OrderActionConstants.ORDER_CANCEL_RETURN.equals(action)) {
                // The cancelled order is identified by the "orderSn" string extra. updataOrder
                // ignores a missing or empty value.
                String orderSn = intent.getStringExtra("orderSn");
                updataOrder(orderSn);
            }
        }
    };

    /**
     * Leaves mContext, mController and inflater null and registers no receiver, so getView cannot
     * inflate rows on an instance built this way.
     */
    protected OrderBaseAdapter() {
    }

    /**
     * Sets the context, controller and inflater that getView and every action rely on, and
     * registers mReceiver for the two cancel broadcasts; onDestroy unregisters it.
     */
    public OrderBaseAdapter(Context context) {
        mContext = context;
        mController = OrderCreator.getOrderController();
        inflater = LayoutInflater.from(context);

        //注册广播
        LocalBroadcasts.registerLocalReceiver(mReceiver, OrderActionConstants.ORDER_CANCEL_ACTION, OrderActionConstants.ORDER_CANCEL_RETURN);
    }

    /**
     * Call when the owning screen is destroyed so the cancel broadcasts no longer reach this adapter.
     */
    public void onDestroy() {
        LocalBroadcasts.unregisterLocalReceiver(mReceiver);
    }

    /**
     * Makes this adapter both the load-more handler and the pull-to-refresh handler, so scrolling
     * to the end calls onLoadMore and a refresh calls onRefreshBegin.
     */
    public void setLoadMoreListViewContainer(LoadMoreListViewContainer loadMoreListViewContainer) {
        mLoadMoreListViewContainer = loadMoreListViewContainer;
        mLoadMoreListViewContainer.setLoadMoreHandler(this);
        mLoadMoreListViewContainer.setPtrHandler(this);
    }

    /**
     * 更新列表对应的订单详情
     * @param orderSn
     */
    protected void updataOrder(String orderSn) {
        // Finds the first row holding this order number and re-requests its details. Only that
        // first match is updated.
        if(!TextUtils.isEmpty(orderSn)) {
            // Iterates over a copy, so rows added or removed while looping cannot break the
            // iteration.
            for (OrderListDataModel dataModel : new ArrayList<>(mContentData)) {
                if(dataModel.order != null && dataModel.order.orderSn.equals(orderSn)) {
                    final Order curOrder = dataModel.order;
                    OrderCreator.getOrderController().requestOrderDetail(orderSn, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object o) {
                            Order order = (Order) o;
                            // Merges the fresh details into the Order object the row already
                            // holds, so notifyDataSetChanged redraws that row without replacing
                            // the list entry.
                            curOrder.updateOrder(order);
                            OrderBaseAdapter.this.notifyDataSetChanged();
                        }

                    });
                    break;
                }
            }

        }
    }

    /**
     * Two view types, matching the 0 (empty placeholder) and 1 (order) values returned by
     * getItemViewType, so recycled views are never bound to the wrong layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public int getCount() {
        return mContentData != null ? mContentData.size() : 0;
    }

    public Object getItem(int position) {
        // Returns null instead of throwing for a position at or past the end.
        if (mContentData != null && mContentData.size() > 0 && mContentData.size() > position) {
            return mContentData.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 0 - 空VIEW类型
     * 1 - 普通Item类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        return mContentData.get(position).order == null ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Sends placeholder rows to the empty layout and order rows to the item layout.
        return getItemViewType(position) == 0 ? getEmptyView(convertView, position) : getItemView(convertView, position);
    }

    /**
     * 获取空数据View，子类可初始化
     * @param convertView
     * @param position
     * @return
     */
    protected View getEmptyView(View convertView, int position) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.order_list_empty, null);
            // The home button's listener is attached only when the view is first inflated.
            // Recycled empty views keep it.
            convertView.findViewById(R.id.goto_homepage_btn).setOnClickListener(new OrderActionListener(null, OrderActionListener.ACTION_GOHOME));
        }
        // Runs on every bind, new or recycled, so subclasses can adjust the empty view per
        // position.
        initEmptyView(convertView, position);
        return convertView;
    }

    /**
     * Hook with no default behaviour. Subclasses override it to fill the empty-state texts.
     */
    protected void initEmptyView(View convertView, int position) {

    }

    protected View getItemView(View convertView, int position) {
        View view = convertView;

        if (view == null) {
            // A recycled view of type 1 is reused as is. setData rebinds every field on it.
            view = inflater.inflate(R.layout.order_all_item_new, null);
        }

        setData(view, position);

        return view;
    }

    protected void setData(View convertView, int position) {
        // Any exception during binding is caught and printed, so one malformed order leaves its
        // row partly bound instead of crashing the list.
        try {
            if (mContentData == null || mContentData.size() <= 0) {
                return;
            }
            if (mContentData.size() <= position) {
                return;
            }

            OrderListDataModel model = mContentData.get(position);

            if(model == null || model.order == null) {
                return;
            }

            //时间
            mAddTimeTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_add_time_tv);
            if (mAddTimeTv != null) {
                // addTime is read as seconds and multiplied by 1000 for the millisecond date
                // formatter. A non-numeric value throws and is caught below.
                String date = Utils.formatDate(Long.parseLong(model.order.addTime) * 1000, "yyyy-MM-dd");
                mAddTimeTv.setText(date);
            }

            //商品件数与付款金额
            mPayTotalTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_price_tv);
            mPayTotalMoneyTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_price_value_tv);
            if (mPayTotalTv != null) {
                // Fills the item-count format string with the sum from getTotalProductNumber.
                mPayTotalTv.setText(String.format(mContext.getString(R.string.order_list_product_pay_info), String.valueOf(getTotalProductNumber(model.order))));
            }
            mPayTotalMoneyTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_price_value_tv);
            if (mPayTotalMoneyTv != null) {
                mPayTotalMoneyTv.setText(String.format(mContext.getString(R.string.cart_money), model.order.amounts.realPayTotal));
            }

            //订单号
            mOrderSn = (TextView) ViewHolderUtil.get(convertView, R.id.order_sn_tv);
            if (mOrderSn != null) {
                mOrderSn.setText(String.format(mContext.getString(R.string.order_list_order_sn), model.order.orderSn));
            }

            //是否拆单标志
            mSplitOrderIv = (ImageView) ViewHolderUtil.get(convertView, R.id.split_order_iv);
            if (mSplitOrderIv != null) {
                if (model.order.isSplitOrder) {
                    mSplitOrderIv.setVisibility(View.VISIBLE);
                } else {
                    mSplitOrderIv.setVisibility(View.GONE);
                }
            }

            //订单状态
            mStatusTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_status_tv);
            if (mStatusTv != null) {
                String status = OrderStatus.getDisplayOrderStatus(model.order);
                mStatusTv.setText(status);
            }

            //产品列表
            mProductList = (ListView) ViewHolderUtil.get(convertView, R.id.order_product_lv);
            // The nested product ListView keeps its adapter across recycling. A new one is created
            // through CartAdapterCreator only when the view has none yet.
            OrderListProductsAdapter productsAdapter = (OrderListProductsAdapter) mProductList.getAdapter();
            if (productsAdapter == null) {
                productsAdapter = (OrderListProductsAdapter) CartAdapterCreator.getInstance().createAdapter(mContext, ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ORDER_PRODUCT_LIST);
            }
            // Loads this row's products into the reused adapter. The same adapter also handles
            // product clicks.
            productsAdapter.setProductList(model);
            mProductList.setAdapter(productsAdapter);
            mProductList.setOnItemClickListener(productsAdapter);

            // Action buttons are bound last, after the product list.
            updatePayUI(convertView, model.order);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据订单获取商品总件数
     *
     * @param order
     * @return
     */
    protected int getTotalProductNumber(Order order) {
        // Sums the item quantities of the order. Each num goes through NumberUtils.getInt with 1
        // as the fallback argument. For example, nums "2" and "3" give 5.
        int number = 0;

        for (SizeInfo productInfo : order.productList) {
            number += NumberUtils.getInt(productInfo.num, 1);
        }

        return number;
    }

    /**
     * Shows the action controls that apply to the order's current status. It returns early without
     * changing anything if the row layout lacks the rebuy or pay panel.
     */
    protected void updatePayUI(final View convertView, final Order order) {
        //再次购买按钮区域
        order_rebuy_panel = ViewHolderUtil.get(convertView, R.id.rebuy_view);
        if (order_rebuy_panel == null) {
            return;
        }

        //支付区域
        mOrderPayPanel = ViewHolderUtil.get(convertView, R.id.pay_commit_ll);
        if (mOrderPayPanel == null) {
            return;
        }

        //取消按钮
        mCancelBtn = (Button) ViewHolderUtil.get(convertView, R.id.cancel_button);
        //查看物流按钮
        mLogisticsBtn = (Button) ViewHolderUtil.get(convertView, R.id.logistics_button);
        //订单删除按钮
        mDelete_IV = ViewHolderUtil.get(convertView, R.id.order_delete_iv);
        //退货详情
        mReturnDetailBtn = (Button) ViewHolderUtil.get(convertView, R.id.return_detail_button);

        View actionLayout = ViewHolderUtil.get(convertView, R.id.action_layout);

        // Everything is hidden first because the view may be recycled from an order in another
        // state. Only the controls that the checks below allow are shown again.
        mCancelBtn.setVisibility(View.GONE);
        mLogisticsBtn.setVisibility(View.GONE);
        mDelete_IV.setVisibility(View.GONE);
        mOrderPayPanel.setVisibility(View.GONE);
        order_rebuy_panel.setVisibility(View.GONE);
        mReturnDetailBtn.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);

        //待支付
        boolean showActionLayout = false;
        // Unpaid orders get the pay panel and a countdown. If the ticker view is missing, the
        // method returns here, and the cancel, logistics, delete and action-row controls stay
        // hidden.
        if (OrderStatus.isUnPaid(order)) {
            showActionLayout = true;
            mOrderPayPanel.setVisibility(View.VISIBLE);
            mOrderPayPanel.setOnClickListener(new OrderActionListener(order, OrderActionListener.ACTION_PAY));

            //待支付时间
            mTimeTicker_TTV = (TimeTickerView) ViewHolderUtil.get(mOrderPayPanel, R.id.order_time_ticker_tv);
            if (mTimeTicker_TTV == null) {
                return;
            }
            mTimeTicker_TTV.setTickFormat(1);
            // The hourglass string is parsed as a long. A non-numeric value throws and is caught
            // in setData.
            mTimeTicker_TTV.start(Long.parseLong(order.getHourglass()));
        }

        //取消按钮
        if (OrderConfig.sShowCancelBtnInList && OrderStatus.isCancelable(order)) {
            // The cancel button needs both the global list flag and a cancelable order status.
            showActionLayout = true;
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setOnClickListener(new OrderActionListener(order, OrderActionListener.ACTION_CANCEL));
        }

        //物流信息
        if (OrderStatus.isUnReceive(order) || OrderStatus.isComplete(order) || OrderStatus.isRejection(order)) {
            // The logistics button is shown for unreceived, completed and rejected orders.
            showActionLayout = true;
            mLogisticsBtn.setVisibility(View.VISIBLE);
            mLogisticsBtn.setOnClickListener(new OrderActionListener(order, OrderActionListener.ACTION_LOGISTICS));
        }

        //删除按钮
        if (OrderConfig.sEnableDelete && OrderStatus.deleteable(order)) {
            // The delete icon is not counted in showActionLayout, so it alone does not reveal the
            // action row.
            mDelete_IV.setVisibility(View.VISIBLE);
            mDelete_IV.setOnClickListener(new OrderActionListener(order, OrderActionListener.ACTION_DELETE));
        } else {
            mDelete_IV.setVisibility(View.GONE);
        }
        // The action row becomes visible only if pay, cancel or logistics was shown.
        if(showActionLayout) {
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests page mCurPage, but only when more pages may exist and no request is pending.
     */
    public void nextPage() {
        if (!mLastPage && !mRefreshing) {
            mRefreshing = true;
            GetOrderAllParam param = new GetOrderAllParam();
            // Credentials come from the current session user, so a session must exist before
            // paging.
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
            param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
            param.page = mCurPage;
            param.payStatus = getQueryOrderPayStatus();
            param.statusList = getQueryOrderStatusList();
            param.statusNotIn = getQueryOrderNonStatusList();
            param.orderTypeList = getQueryOrderTypeList();//订单类型
            param.date = getQueryOrderDate();//订单日期
            param.payType = getQueryOrderPayType();//支付类型

            // Captures this request's generation so both callbacks can detect whether a refresh
            // replaced it.
            final int generation = ++mRequestGeneration;
            OrderCreator.getOrderController().requestOrders(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object obj) {
                    super.onSuccess(obj);
                    if (generation != mRequestGeneration) {
                        return;
                    }
                    onRequestPageSuccess((List<Order>)obj);
                }

                @Override
                public void onFailed(VipAPIStatus exception) {
                    super.onFailed(exception);
                    if (generation != mRequestGeneration) {
                        return;
                    }
                    onRequestPageFailed(exception);
                }

            });
        }
    }

    /**
     * Appends one page of results. An empty or null page marks the list as ended. The empty-result
     * flag passed to loadMoreFinish is true only on page 1.
     */
    protected void onRequestPageSuccess(List<Order> orderList){
        mRefreshing = false;
        // Example: page 1 returns 10 orders, which calls loadMoreFinish(false, true) and appends
        // 10 rows, and mCurPage becomes 2. Page 2 returns an empty list, so mLastPage becomes true
        // and loadMoreFinish(false, false) is called.
        if (orderList == null || orderList.isEmpty()) {
            mLastPage = true;
            if(mCurPage == 1) {
                mLoadMoreListViewContainer.loadMoreFinish(true, false);
            } else {
                mLoadMoreListViewContainer.loadMoreFinish(false, false);
            }
        } else {
            mLoadMoreListViewContainer.loadMoreFinish(false, true);
        }

        // A non-null list, even an empty one, advances mCurPage.
        if(orderList != null) {
            for (Order order : orderList) {
                mContentData.add(new OrderListDataModel(order, false));
            }
            mCurPage++;
        } else if(mCurPage == 1) {
            // A null first page adds one row with a null order, so getView shows the empty layout.
            mContentData.add(new OrderListDataModel(null, false));
        }
        OrderBaseAdapter.this.notifyDataSetChanged();
        CartSupport.hideProgress(mContext);
        mLoadMoreListViewContainer.refreshComplete();
    }

    /**
     * Clears the pending flag so the user can retry. mCurPage and the rows are left unchanged.
     */
    protected void onRequestPageFailed(VipAPIStatus exception){
        mRefreshing = false;
        // On the first page, the container is asked to show its loading state again.
        if(mCurPage == 1) {
            mLoadMoreListViewContainer.setShowLoadingForFirstPage(true);
        }
        mLoadMoreListViewContainer.loadMoreError(exception.getCode(), exception.getMessage());
        CartSupport.showError(mContext, exception.getMessage());
        mLoadMoreListViewContainer.refreshComplete();
    }

    /**
     * Resets paging and clears rows, then notifies the list so stale rows vanish before the first
     * page is requested. If a request is still in flight, it is superseded: its response is
     * ignored and the first page is requested anyway.
     */
    public void refreshOrders(){
        mRefreshing = false;
        mLastPage = false;
        mCurPage = 1;
        mContentData.clear();
        mLoadMoreListViewContainer.autoRefresh();
        notifyDataSetChanged();
        nextPage();
    }

    /**
     * Called by the container when the user scrolls to the end.
     */
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        nextPage();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refreshOrders();
    }

    /**
     * Returning false tells the frame that a drag may not start a refresh. Reloads come through
     * refreshOrders instead.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    /**
     * The six query hooks below supply the filter fields of GetOrderAllParam in nextPage, so each
     * subclass decides which orders its list shows.
     */
    protected abstract String getQueryOrderDate();

    protected abstract String getQueryOrderNonStatusList();

    protected abstract String getQueryOrderPayType();

    protected abstract String getQueryOrderPayStatus();

    protected abstract String getQueryOrderTypeList();

    protected abstract String getQueryOrderStatusList();

    /**
     * 显示退货退款信息（页面）
     *
     * @param order
     */
    protected void showOrderReturnInfoState(final Order order) {
        // The event name and key do not depend on mPageSource. The value attached comes from
        // getReturnInfoStaticsSource.
        CpEvent.trigWithJsonKeyValuePair((mPageSource == 0 ? CpConfig.event_prefix + "all_order_returngoods" : CpConfig.event_prefix + "all_order_returngoods"), (mPageSource == 0 ? "order_returngoods_source" : "order_returngoods_source"), getReturnInfoStaticsSource(order));
        // The return flow reads the order from the controller's current-order slot, so it is set
        // before the flow opens.
        OrderCreator.getOrderController().setCurrentOrder(order);
        // Passes "0" when mPageSource is 0 and "1" for any other value.
        if(mPageSource == 0) {
            ReturnCreator.getReturnFlow().showReturnInfo(mContext, "0");
        } else {
            ReturnCreator.getReturnFlow().showReturnInfo(mContext, "1");
        }
    }

    /**
     * 根据订单状态获取退货统计来源
     */
    protected String getReturnInfoStaticsSource(Order order) {
        // Maps the status code string to a statistics value from "0" to "3". For example, "49"
        // gives "3", "51" gives "1", and a code not listed gives "0". order.status must not be
        // null.
        if (order.status.equals("23")
                || order.status.equals("24")
                || order.status.equals("46")
                || order.status.equals("53")
                ) {
            return "0";
        } else if (order.status.equals("51")
                || order.status.equals("54")
                || order.status.equals("57")
                ) {
            return "1";
        } else if (order.status.equals("40")
                || order.status.equals("58")
                || order.status.equals("41")
                || order.status.equals("42")
                || order.status.equals("48")
                || order.status.equals("56")
                || order.status.equals("100")
                || order.status.equals("45")
                || order.status.equals("47")
                || order.status.equals("52")
                || order.status.equals("59")
                ) {
            return "2";
        } else if (order.status.equals("49")) {
            return "3";
        }
        return "0";
    }

    /**
     * 显示退款信息（页面）
     *
     * @param order
     */
    protected void showOrderReturnMoneyState(final Order order) {
        // Unlike return info, the refund event carries no source value, and the flow always gets
        // "0".
        CpEvent.trig(CpConfig.event_prefix + "all_order_refund");
        OrderCreator.getOrderController().setCurrentOrder(order);
        ReturnCreator.getReturnFlow().showReturnMoneyInfo(mContext, "0");
    }

    /**
     * 订单支付
     *
     * @param order
     */
    protected void payOrder(final Order order) {
        // Only page sources 0 and 1 record a pay event.
        if(mPageSource == 0) {
            CpEvent.trig(CpConfig.event_prefix+ "all_order_pay");
        } else if(mPageSource == 1) {
            CpEvent.trig(CpConfig.event_prefix+ "wait_pay_order_pay");
        }
        // An expired payment window shows a notice. Confirming it reloads the list from page 1, so
        // the row reflects the order's new state.
        if(order.isHourglassEnd()) {
            //订单支付过期
            CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(mContext);
            dialogBuilder.text(mContext.getString(R.string.order_rebuy_tip_timeover)).rightBtn(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    refreshOrders();
                }
            }).build().show();
        } else {
            // Otherwise the controller opens the payment screen for this order.
            OrderCreator.getOrderController().showOrderPay(mContext, order);
        }
    }

    /**
     * 订单取消
     *
     * @param order
     */
    protected void cancelOrder(final Order order) {
        // The paid flag is 1 only when payStatus equals the paid key. Otherwise it is 0. It is
        // passed on to the cancel-reason request.
        int payFlg = 0;

        //订单已支付情况
        if (PayStatus.PAID_STATUS.getKey().equals(order.payStatus)) {
            payFlg = 1;
        }
        showCancelOrderReasonSelectView(mContext, order, payFlg);
    }

    /**
     * 显示取消订单原因
     *
     * @param order
     */
    protected void showCancelOrderReasonSelectView(final Context context, final Order order, final int paystate) {
        if(mPageSource == 0) {
            CpEvent.trig(CpConfig.event_prefix+ "all_order_cancelorder");
        } else if(mPageSource == 1) {
            CpEvent.trig(CpConfig.event_prefix+ "wait_pay_order_cancelorder");
        }
        // The progress indicator shown here is hidden in both callbacks.
        CartSupport.showProgress(context);
        VipAPICallback vipAPICallback = new VipAPICallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                List<OrderCancelReasonModel> list = (List<OrderCancelReasonModel>) obj;
                CartSupport.hideProgress(context);
                // The reason picker is shown only when the context is a FragmentActivity, since it
                // needs a support fragment manager. For any other context, nothing appears after
                // progress is hidden.
                if (context instanceof FragmentActivity) {
                    OrderCancelReasonFragment.getInstance(list).setOnSelectCallack(reasonModel -> {
                        if (mPageSource == 0) {
                            CpEvent.trig(CpConfig.event_prefix + "all_order_cancelorder_yes");
                        } else if (mPageSource == 1) {
                            CpEvent.trig(CpConfig.event_prefix + "wait_pay_order_cancelorder_yes");
                        }
                        // The chosen reason's code is what the cancel request sends.
                        doCancelOrder(order, reasonModel.getReasonCode());
                    }).setOnCancelCallack(() -> {
                        if (mPageSource == 0) {
                            CpEvent.trig(CpConfig.event_prefix + "all_order_cancelorder_back");
                        } else if (mPageSource == 1) {
                            CpEvent.trig(CpConfig.event_prefix + "wait_pay_order_cancelorder_back");
                        }
                    }).show(((FragmentActivity) context).getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
                CartSupport.hideProgress(context);
                CartSupport.showError(context,exception.getMessage());
            }

        };
        // Requests the list of cancel reasons for the given paid flag.
        mController.requestOrderCancelReason(paystate,vipAPICallback);
    }

    /**
     * 订单取消
     */
    private void doCancelOrder(Order order, String reason) {
        CartSupport.showProgress(mContext);
        // On success the whole list is reloaded from page 1 instead of patching the row.
        OrderCreator.getOrderController().cancelOrder(mContext, order.orderSn, reason, false,
                new VipAPICallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        refreshOrders();
                        CartSupport.hideProgress(mContext);
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        super.onFailed(exception);
                        CartSupport.hideProgress(mContext);
                        CartSupport.showError(mContext, exception.getMessage());
                    }
                });
    }

    /**
     * 进入物流
     */
    protected void enterLogistics(final Order order) {
        // The logistics screen reads the order from the controller's current-order slot.
        OrderCreator.getOrderController().setCurrentOrder(order);
        String source = "0";
        // Page source 2 passes "1" to the logistics screen and uses the receipt-order event.
        // Source 0 uses the all-orders event. Other sources record no event.
        if(mPageSource == 2) {
            source = "1";
            CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "receipt_order_loggistics", "receipt_order_loggistics_source", getLogisticsStaticsSource(order));
        } else {
            if(mPageSource == 0) {
                CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "all_order_loggistics", "order_loggistics_source", getLogisticsStaticsSource(order));
            }
        }
        LogisticsCreator.getLogisticsController().showLogistics(mContext, source);
    }

    /**
     * 根据订单状态获取物流统计来源
     */
    protected String getLogisticsStaticsSource(final Order order) {
        // Maps the status code string to a statistics value from "0" to "5". The explicit codes
        // are checked before the rejection test, and anything else gives "0". order.status must
        // not be null.
        if (order.status.equals("1")
                || order.status.equals("10")) {
            return "0";
        } else if (order.status.equals("11")
                || order.status.equals("12")
                || order.status.equals("13")
                || order.status.equals("14")
                || order.status.equals("15")
                || order.status.equals("20")
                || order.status.equals("21")
                || order.status.equals("28")
                || order.status.equals("71")) {
            return "1";
        } else if (order.status.equals("22")
                || order.status.equals("24")) {
            return "2";
        } else if (order.status.equals("25")) {
            return "3";
        }else if (order.status.equals("60")) {
            return "4";
        } else if (OrderStatus.isRejection(order)) {
            return "5";
        } else {
            return "0";
        }
    }

    /**
     * 删除订单
     *
     * @param order
     */
    protected void deleteOrder(final Order order) {
        // Shows a confirm dialog. Only the confirm button sends the delete request.
        CpEvent.trig(CpConfig.event_prefix + "all_order_deleteorder");
        CustomDialogBuilder builder = new CustomDialogBuilder(mContext);
        builder.text(R.string.order_list_action_delete_tip);
        builder.leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CpEvent.trig(CpConfig.event_prefix + "all_order_deleteorder_no");
            }
        }).rightBtn(R.string.order_list_action_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CpEvent.trig(CpConfig.event_prefix + "all_order_deleteorder_yes");
                CartSupport.showProgress(mContext);
                // This controller call does not refresh the list, so on success the row is removed
                // locally below.
                OrderCreator.getOrderController().deleteOrderNoRefresh(order.orderSn, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        CartSupport.showTip(mContext, mContext.getString(R.string.order_list_action_delete_success));
                        try{
                            if (mContentData != null) {
                                // Removes only the first row whose order number matches, then
                                // stops, so the loop never continues over a modified list.
                                for (OrderListDataModel model : mContentData) {
                                    if (model.order.orderSn.equals(order.orderSn)) {
                                        mContentData.remove(model);
                                        break;
                                    }
                                }
                                // Runs inside the try, so a failure while searching the rows still
                                // reaches hideProgress below.
                                OrderBaseAdapter.this.notifyDataSetChanged();
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        CartSupport.hideProgress(mContext);
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        super.onFailed(exception);
                        CartSupport.hideProgress(mContext);
                        CartSupport.showError(mContext, exception.getMessage());
                    }
                });
            }
        }).build().show();
    }

    /**
     * Used by the button in the empty view.
     */
    protected void goHomePage() {
        CartSupport.goHome(mContext);
    }

    //订单操作监听
    protected class OrderActionListener implements View.OnClickListener {
        /**
         * Action codes that onClick dispatches on.
         */
        public static final int ACTION_CANCEL = 0;
        public static final int ACTION_PAY = 1;
        public static final int ACTION_DELETE = 2;
        public static final int ACTION_LOGISTICS = 3;
        public static final int ACTION_RETURN_INFO = 4;
        public static final int ACTION_RETURN_MOENY = 5;
        public static final int ACTION_GOHOME = 6;

        public Order mOrder;
        public int mAction;

        /**
         * A new listener is created on each bind, so a click always acts on the order of the row
         * it is attached to. Order is null only for ACTION_GOHOME.
         */
        public OrderActionListener(Order order, int action) {
            mOrder = order;
            mAction = action;
        }

        @Override
        public void onClick(View v) {
            // Each case calls the matching overridable method of the enclosing adapter. An unknown
            // code does nothing.
            switch (mAction) {
                case ACTION_CANCEL:
                    cancelOrder(mOrder);
                    break;
                case ACTION_PAY:
                    payOrder(mOrder);
                    break;
                case ACTION_DELETE:
                    deleteOrder(mOrder);
                    break;
                case ACTION_LOGISTICS:
                    enterLogistics(mOrder);
                    break;
                case ACTION_RETURN_INFO:
                    showOrderReturnInfoState(mOrder);
                    break;
                case ACTION_RETURN_MOENY:
                    showOrderReturnMoneyState(mOrder);
                    break;
                case ACTION_GOHOME:
                    goHomePage();
                    break;
                default:
                    break;
            }
        }
    }

}
