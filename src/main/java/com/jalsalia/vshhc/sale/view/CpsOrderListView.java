/*
 * A scrolling list of CPS orders that pages in more orders at the bottom. The caller's orders are
 * held in `orders`. setListData replaces them and appendList adds to them, and both rebuild the
 * adapter through refreshList. refreshList emits a single empty-placeholder item when showEmpty is
 * set. Otherwise it emits one DataWrapper per order, plus an end marker when showEnd is set. The
 * adapter picks the row layout from the wrapper's class. Each order row hosts a nested
 * CpsOrderSizeListView for its goods, whose expansion is toggled from the row.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.results.CpsOrderModel;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CpsOrderListView extends XRecyclerView {

    List<CpsOrderModel> orders = new ArrayList<>();
    private int pageNum = 1;
    QuickMultiAdapter adapter;
    private boolean showEnd;
    boolean showEmpty;

    public CpsOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh is off, so only the bottom load-more trigger is active; setShowEnd
        // switches that off.
        setPullRefreshEnabled(false);
        adapter = new QuickMultiAdapter();
        // Providers are keyed by wrapper class, so every QuickItemModel built in refreshList must
        // wrap one of these three classes.
        adapter.registerProvider(CpsOrderListView.DataWrapper.class, new CpsOrderListView.CpsOrderProvider());
        // The empty placeholder and the end footer are static layouts, so their holders bind
        // nothing.
        adapter.registerProvider(CpsOrderListView.EmptyWrapper.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_order_empty, parent, false);
                return new QuickMultiViewHolder<EmptyWrapper>(view) {
                    @Override
                    public void setValue(EmptyWrapper bindData, int pos) {
                    }
                };
            }
        });
        adapter.registerProvider(CpsOrderListView.EndWrapper.class, new IQuickItemProvider() {
            @Override
            public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_order_end, parent, false);
                return new QuickMultiViewHolder<EndWrapper>(view) {
                    @Override
                    public void setValue(EndWrapper bindData, int pos) {
                    }
                };
            }
        });
        setAdapter(adapter);
    }

    //写个类，封装一下数据
    public static class DataWrapper {
        public CpsOrderModel order;
        public boolean isExpandGoods = false;
    }

    /**
     * 设置清空的数据
     */
    public void setListData(List<CpsOrderModel> data) {
        // Clearing first makes this a full replacement; a null list leaves the view with no
        // orders.
        orders.clear();
        if (data != null) {
            orders.addAll(data);
        }
        refreshList();
    }

    /**
     * 往后面追加数据
     */
    public void appendList(List<CpsOrderModel> data) {
        // A null page adds nothing, but the list is still rebuilt.
        if (data != null) {
            orders.addAll(data);
        }
        refreshList();
    }

    /**
     * pageNum starts at 1 and is only stored here for the caller; nothing in this class changes
     * it.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Showing the end footer also disables load-more, so no further page is requested once the
     * caller says the data is complete.
     */
    public void setShowEnd(boolean show) {
        showEnd = show;
        setLoadingMoreEnabled(!showEnd);
        refreshList();
    }

    /**
     * The empty flag hides both the orders and the end footer without discarding `orders`, so
     * setShowEmpty(false) brings them back.
     */
    public void setShowEmpty(boolean show) {
        showEmpty = show;
        refreshList();
    }

    /**
     * Rebuilds the whole item list from scratch. For example, 3 orders with showEnd true give 4
     * items: 3 order rows and 1 footer. With showEmpty true there is exactly 1 item, whatever the
     * orders.
     */
    private void refreshList() {
        List<QuickItemModel> list = new ArrayList<>();
        if (showEmpty){
            list.add(new QuickItemModel(new EmptyWrapper()));
        }else {
            for (CpsOrderModel order : orders) {
                DataWrapper wrapper = new DataWrapper();
                wrapper.order = order;
                list.add(new QuickItemModel(wrapper));
            }
            if (showEnd) {
                list.add(new QuickItemModel(new EndWrapper()));
            }
        }
        adapter.refreshListData(list);
    }

    /**
     * Returns the live backing list rather than a copy; changes made through it appear only after
     * the next rebuild.
     */
    public List<CpsOrderModel> getOrders() {
        return orders;
    }

    /**
     * An inner (non-static) class, because its holders use this view's adapter and context.
     */
    public class CpsOrderProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new CpsOrderListView.CpsOrderViewHolder(parent);
        }
    }

    class CpsOrderViewHolder extends QuickMultiViewHolder<CpsOrderListView.DataWrapper> {
        TextView item_cps_order_num;
        View item_cps_order_num_copy;
        TextView item_cps_order_pay_total;
        TextView item_cps_order_time;
        TextView item_cps_order_type;
        TextView item_cps_order_reward_total;
        TextView item_cps_order_status;
        CpsOrderSizeListView item_cps_order_goods;
        View item_cps_order_btn_expend;
        View item_cps_order_btn_expend_nav;
        TextView item_cps_order_btn_expend_tv;
        TextView item_cps_order_count;

        public CpsOrderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_order_item, parent, false));
            findView();
        }

        private void findView() {
            item_cps_order_num = itemView.findViewById(R.id.item_cps_order_num);
            item_cps_order_num_copy = itemView.findViewById(R.id.item_cps_order_num_copy);
            item_cps_order_count = itemView.findViewById(R.id.item_cps_order_count);
            item_cps_order_pay_total = itemView.findViewById(R.id.item_cps_order_pay_total);
            item_cps_order_time = itemView.findViewById(R.id.item_cps_order_time);
            item_cps_order_type = itemView.findViewById(R.id.item_cps_order_type);
            item_cps_order_reward_total = itemView.findViewById(R.id.item_cps_order_reward_total);
            item_cps_order_status = itemView.findViewById(R.id.item_cps_order_status);
            item_cps_order_goods = itemView.findViewById(R.id.item_cps_order_size_listview);
            item_cps_order_btn_expend_tv = itemView.findViewById(R.id.item_cps_order_btn_expend_tv);
            item_cps_order_btn_expend_nav = itemView.findViewById(R.id.item_cps_order_btn_expend_nav);
            item_cps_order_btn_expend = itemView.findViewById(R.id.item_cps_order_btn_expend);
        }

        @Override
        public void setValue(CpsOrderListView.DataWrapper bindData, int pos) {
            // order.order may be null; every field read from it falls back to an empty text.
            CpsOrderModel order = bindData.order;
            item_cps_order_num.setText(order.order != null ? order.order.orderSn : "");
            item_cps_order_count.setText(String.format("共 %d 件商品", order.goodsSum));
            item_cps_order_status.setText(order.cpsRewardGrantStatusName);
            // An empty reward is shown as "0".
            String incomeTotal = TextUtils.isEmpty(order.orderReward) ? "0" : order.orderReward;
            // The reward prefix depends on the grant status: 1 gives "预计" and 2 gives "总计", and
            // any other value gives no prefix. For example, status 1 with reward "12" shows
            // "预计收益：12个花生米".
            String rewardName = order.cpsRewardGrantStatus == 1//预估
                    ? "预计" : order.cpsRewardGrantStatus == 2//最终
                    ? "总计" : "";
            item_cps_order_reward_total.setText(String.format("%s收益：%s个花生米", rewardName, incomeTotal));
            if (order.order != null) {
                // orderAddTime is a string of seconds, scaled here to milliseconds for formatDate;
                // for example "60" becomes 60000.
                long ts = Long.parseLong(order.order.orderAddTime) * 1000;
                String time = Utils.formatDate(ts, "yyyy-MM-dd HH:mm:ss");
                System.out.println("下单时间调试：order.order.orderAddTime = " + order.order.orderAddTime + " 转换后：" + time);
                item_cps_order_time.setText("下单：" + time);
            } else {
                item_cps_order_time.setText("");
            }
            String payTotal = order.amounts != null ? String.format("实付金额(含运费)：%s元", order.amounts.payTotal) : "";
            item_cps_order_pay_total.setText(payTotal);
            // The grant status is passed down so each goods row can apply its own prefix rule.
            item_cps_order_goods.setListData(order.orderGoodsList, order.cpsRewardGrantStatus);
            item_cps_order_goods.setExpandGoods(bindData.isExpandGoods);
            // The listener is set again on every bind, so it always captures the current wrapper.
            // notifyDataSetChanged rebinds every row, which re-runs this method and pushes the
            // flipped flag into the goods list.
            item_cps_order_btn_expend.setOnClickListener(v -> {
                bindData.isExpandGoods = !bindData.isExpandGoods;
                adapter.notifyDataSetChanged();
            });
            if (order.orderGoodsList != null) {
                // The toggle appears only for more than 2 goods, matching the two rows the
                // collapsed goods list shows.
                item_cps_order_btn_expend.setVisibility(order.orderGoodsList.size() > 2 ? VISIBLE : GONE);
                item_cps_order_btn_expend_tv.setText(bindData.isExpandGoods ? "收起" : "查看更多");
                // The arrow is turned 180 degrees while the goods list is expanded.
                item_cps_order_btn_expend_nav.setRotation(bindData.isExpandGoods ? 180 : 0);
            } else {
                item_cps_order_btn_expend.setVisibility(GONE);
            }
            // The copy button is shown only when there is a non-empty order number to copy.
            item_cps_order_num_copy.setVisibility(order.order != null && !TextUtils.isEmpty(order.order.orderSn) ? VISIBLE : GONE);
            item_cps_order_num_copy.setOnClickListener(v -> {
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The event and the toast fire only if the clipboard service was obtained and the
                // clip was set.
                ClipData mClipData = ClipData.newPlainText("", order.order != null ? order.order.orderSn : "");
                if (clipboardManager != null && mClipData != null) {
                    clipboardManager.setPrimaryClip(mClipData);
                    CpEvent.trig(CpBaseDefine.EVENT_MESSAGEUP_COPY);
                    ToastUtils.showToast("订单号已复制到粘贴板");
                }
            });
            // A self-purchase order shows a fixed label in place of the order status name.
            if (order.isSelf) {
                item_cps_order_type.setText("自推自购");
            } else {
                item_cps_order_type.setText(order.order != null ? order.order.orderStatusName : "");
            }
        }
    }

    //写一个类代表空数据
    public static class EmptyWrapper {
    }

    //写一个类代表结束
    public static class EndWrapper {
    }
}
