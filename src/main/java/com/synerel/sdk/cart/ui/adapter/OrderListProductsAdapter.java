/*
 * Shows the products of one order inside an order-list entry and lets the user expand a long
 * product list. setProductList copies the order's products and reads the model's expand flag.
 * getCount then limits the visible rows to DEFAULTEXPANDCOUNT while the list is longer than
 * EXPANCOUNT and collapsed. fillProductView puts an expand label on the last collapsed row, and
 * clicking it calls expand(true), which writes the flag back into the model and redraws.
 * onItemClick opens the detail page of the whole order through the order controller.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.SizeInfo;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.OrderListDataModel;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class OrderListProductsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Both thresholds are static and non-final, so changing either one affects every instance of
     * this adapter.
     */
    public static int DEFAULTEXPANDCOUNT = 2;// 默认展开商品个数
    public static int EXPANCOUNT = 5;// 下划线展开临界点个数
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;
    protected List<SizeInfo> mInfos;
    /**
     * Mirrors mOrderListDataModel.expand, and the copy kept in the model survives when the adapter
     * is bound to the same order again.
     */
    protected boolean mExpand; // 当前商品列表是否展开
    protected String mFormatString;
    protected OrderListDataModel mOrderListDataModel;

    public OrderListProductsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mFormatString = mContext.getString(R.string.order_list_expand_label);
    }

    public void setProductList(OrderListDataModel cartOrder) {
        // A new list is built on each call, so the adapter's rows stay separate from the order's
        // productList.
        mInfos = new ArrayList<>();
        mOrderListDataModel = cartOrder;
        mExpand = false;
        // With a null model, order or product list, the adapter shows no rows and stays collapsed.
        if (cartOrder != null && cartOrder.order != null && cartOrder.order.productList != null) {
            mInfos.addAll(cartOrder.order.productList);
            mExpand = cartOrder.expand;
        }
        notifyDataSetChanged();
    }

    /**
     * setProductList must have been called with a non-null model first, because the flag is also
     * written into mOrderListDataModel.
     */
    public void expand(boolean expand) {
        mExpand = expand;
        mOrderListDataModel.expand = expand;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mInfos == null) {
            return 0;
        }
        // Example: with 7 products and mExpand false, 7 > 5, so only 2 rows show. With exactly 5
        // products, all 5 show whatever mExpand is.
        if (mInfos.size() > EXPANCOUNT && !mExpand) {
            return DEFAULTEXPANDCOUNT;
        }
        return mInfos.size();
    }

    @Override
    public SizeInfo getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return fillProductView(convertView, getItem(position), position);
    }

    /**
     * Counts product quantities, not rows. Each item's num goes through NumberUtils.getInt with 1
     * as the default argument, and every product in mInfos is summed, including those hidden while
     * the list is collapsed. mInfos must already be set by setProductList.
     */
    protected int getTotalProductNumber() {
        int nums = 0;
        for (SizeInfo info : mInfos) {
            nums += NumberUtils.getInt(info.num, 1);
        }
        return nums;
    }

    protected View fillProductView(View convertView, SizeInfo info, int position) {
        View view;
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.order_list_goods_info, null);
        } else {
            view = convertView;
        }
        // The holder is read from the tag separately from the convertView branch, so a passed-in
        // view that has no tag still gets its views bound.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.title_tv = findView(view, R.id.order_product_name_tv);
            holder.price_tv = findView(view, R.id.order_product_price_tv);
            holder.count_tv = findView(view, R.id.order_product_count_tv);
            holder.size_tv = findView(view, R.id.order_product_size_tv);
            holder.color_tv = findView(view, R.id.order_product_color_tv);
            holder.smallImage_iv = findView(view, R.id.order_product_iv);
            holder.expand_tv = findView(view, R.id.expand_label_tv);
            holder.expandContainer = findView(view, R.id.expand_label_container);
            view.setTag(holder);
        }
        // The label goes on the row at index DEFAULTEXPANDCOUNT - 1, which is the last visible row
        // when collapsed. Example: with 7 products the label appears at position 1, and its text
        // is formatted with 7 - 2 = 5 hidden products.
        if (!mExpand && mInfos.size() > EXPANCOUNT && position == DEFAULTEXPANDCOUNT - 1) {// 当前是显示少于全部商品的个数
            holder.expandContainer.setVisibility(View.VISIBLE);
            String text = String.format(mFormatString, mInfos.size() - DEFAULTEXPANDCOUNT);
            holder.expand_tv.setText(text);
            // The click logs a statistics event, expands through expand(true), which updates the
            // model and redraws, and hides the label at once.
            holder.expandContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CpEvent.trig(CpConfig.event_prefix + "all_order_opengoods");
                    expand(true);
                    v.setVisibility(View.GONE);
                }
            });
        } else {
            // Every other row, and every row once the list is expanded, hides the container so
            // that a recycled view cannot keep a label from the collapsed state.
            holder.expandContainer.setVisibility(View.GONE);
        }
        if (info != null) {
            holder.count_tv.setText("×" + NumberUtils.getInt(info.num, 1));
            if (info.productInfo != null) {
                holder.title_tv.setText(info.productInfo.name);
                holder.price_tv.setText(String.format(mContext.getString(R.string.cart_money), info.productInfo.jalsaliaPrice));
                holder.size_tv.setText(String.format(mContext.getString(R.string.order_list_product_size), info.productInfo.sizeName));
                if (!TextUtils.isEmpty(info.productInfo.color)) {
                    holder.color_tv.setVisibility(View.VISIBLE);
                    holder.color_tv.setText("颜色：" + info.productInfo.color);
                } else {
                    holder.color_tv.setVisibility(View.GONE);
                }
                holder.size_tv.setText(String.format(mContext.getString(R.string.order_list_product_size), info.productInfo.sizeName));
                // image is preferred, and smallImage is used only when image is empty.
                if (!TextUtils.isEmpty(info.productInfo.image)) {
                    GlideUtils.loadImage(mContext, holder.smallImage_iv, info.productInfo.image);
                } else {
                    GlideUtils.loadImage(mContext, holder.smallImage_iv, info.productInfo.smallImage);
                }
            } else {
                // Clearing the fields keeps a recycled row from showing another product.
                holder.title_tv.setText("");
                holder.price_tv.setText("");
                holder.size_tv.setText("");
                holder.color_tv.setVisibility(View.GONE);
                holder.smallImage_iv.setImageDrawable(null);
            }
        }
        return view;
    }

    class ViewHolder {
        TextView title_tv;
        TextView price_tv;
        TextView count_tv;
        TextView size_tv;
        TextView color_tv;
        ImageView smallImage_iv;
        TextView expand_tv;
        View expandContainer;
    }

    /**
     * Unchecked cast: the target type at the call site decides T, and a mismatch shows up as a
     * ClassCastException where the result is assigned.
     */
    protected <T extends View> T findView(View v, int p) {
        return (T) v.findViewById(p);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row leads to the same order, because position and the clicked product are ignored.
        // Nothing happens until a model with an order has been set, and the order number is stored
        // on the controller before the detail page opens.
        if (mOrderListDataModel == null || mOrderListDataModel.order == null)
            return;
        /**
         * 跳转订单详情
         */
        OrderCreator.getOrderController().setCurrentSn(mOrderListDataModel.order.orderSn);
        OrderCreator.getOrderController().enterOrderDetail(view.getContext(), mOrderListDataModel.order.orderSn);
    }
}
