/*
 * Shows one row per sub-order of a split order, with the item count, the amount to pay, the order
 * number and a nested product list driven by SplitOrderListProductsAdapter. getView inflates a row
 * only when none is recycled, then setData looks up each child through ViewHolderUtil and fills it
 * from the sub-order at that position. A nested product adapter already attached to a recycled row
 * is reused and handed the new sub-order. The view fields are shared by all rows and are
 * overwritten on every bind, so they only ever point at the last row filled.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.order.model.entity.SplitOrder;

import java.util.List;

/** 拆分订单列表适配器 */
public class SplitOrderBaseAdapter extends BaseAdapter {
    protected Context mContext;
    /**
     * The list passed to the constructor is kept by reference, so changes to it show up after the
     * next notifyDataSetChanged.
     */
    protected List<SplitOrder.SubOrdersBean> mContentData;

    protected LayoutInflater inflater;

    /**
     * These are reassigned for each row in setData; they hold no per-row state.
     */
    protected TextView mPayTotalTv, mPayTotalMoneyTv;

    protected TextView mOrderSn;

    protected ListView mProductList;

    public SplitOrderBaseAdapter(Context context, List<SplitOrder.SubOrdersBean> data) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mContentData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mContentData != null ? mContentData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (mContentData != null && mContentData.size() > 0) {
            // Returns null for a null or empty list; a position past the end still throws from
            // List.get.
            return mContentData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With no parent passed, the layout_* attributes on the row root are ignored.
            convertView = inflater.inflate(R.layout.order_split_item, null);
        }

        setData(convertView, position);
        return convertView;
    }

    protected void setData(View convertView, int position) {
        // Any exception thrown while binding is printed and swallowed, so a row can stay partly
        // filled with a previous sub-order's values.
        try {
            if (mContentData != null && mContentData.size() > 0) {
                SplitOrder.SubOrdersBean listData = mContentData.get(position);
                if (listData != null) {

                    mPayTotalTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_price_tv);
                    mPayTotalMoneyTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_price_value_tv);

                    if (mPayTotalTv != null) {
                        // totalNum is turned into a string before it is put into the pay-info
                        // format.
                        mPayTotalTv.setText(String.format(mContext.getString(R.string.order_list_product_pay_info), String.valueOf(listData.totalNum)));
                    }
                    mPayTotalMoneyTv = (TextView) ViewHolderUtil.get(convertView, R.id.order_price_value_tv);
                    if (mPayTotalMoneyTv != null) {
                        // realPayTotal is passed unchanged into the money format.
                        mPayTotalMoneyTv.setText(String.format(mContext.getString(R.string.cart_money), listData.realPayTotal));
                    }

                    mOrderSn = (TextView) ViewHolderUtil.get(convertView, R.id.order_sn_tv);
                    if (mOrderSn != null) {
                        mOrderSn.setText(String.format(mContext.getString(R.string.order_list_order_sn), listData.orderSn));
                    }

                    mProductList = (ListView) ViewHolderUtil.get(convertView, R.id.order_product_lv);
                    // A recycled row already carries a product adapter, which is reused rather
                    // than rebuilt.
                    SplitOrderListProductsAdapter adapter = (SplitOrderListProductsAdapter) mProductList.getAdapter();
                    if (adapter == null) {
                        adapter = new SplitOrderListProductsAdapter(mContext);
                    }
                    // setProductList replaces the nested adapter's product list with this
                    // sub-order's products and redraws it.
                    adapter.setProductList(listData);
                    mProductList.setAdapter(adapter);
                    // The product adapter also handles taps, so tapping any product opens this
                    // sub-order's detail.
                    mProductList.setOnItemClickListener(adapter);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
