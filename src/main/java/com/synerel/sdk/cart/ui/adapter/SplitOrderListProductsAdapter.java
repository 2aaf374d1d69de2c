/*
 * Lists the products of one sub-order and opens that order's detail page when a product is tapped.
 * setProductList copies the sub-order's products into a new list and triggers a redraw. Until it
 * has been called, the count is zero. Each row view caches its child views in a ViewHolder tag, so
 * recycled rows skip the lookups and only have their text and image reset. Clicks ignore the
 * product tapped and send the sub-order's order number to the order controller from OrderCreator.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.SplitOrder;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/** 拆分订单的商品列表适配器 */
public class SplitOrderListProductsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * The sub-order last passed to setProductList; its order number is used when a product is
     * tapped.
     */
    protected SplitOrder.SubOrdersBean mOrderListDataModel;
    protected LayoutInflater mLayoutInflater;
    /**
     * Null until setProductList runs; after that it is a separate copy, so later edits to the
     * sub-order's productInfo do not show until setProductList is called again.
     */
    protected List<SplitOrder.SubOrdersBean.ProductInfoBean> mInfos;
    protected Context mContext;

    public SplitOrderListProductsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setProductList(SplitOrder.SubOrdersBean bean) {
        // A fresh list on every call means products from the previous sub-order are dropped,
        // including when the new one is null or has no products.
        mInfos = new ArrayList<SplitOrder.SubOrdersBean.ProductInfoBean>();
        mOrderListDataModel = bean;
        if (bean != null && bean.productInfo != null) {
            mInfos.addAll(bean.productInfo);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public SplitOrder.SubOrdersBean.ProductInfoBean getItem(int position) {
        // Only valid after setProductList and for positions below getCount.
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return fillProductView(view, getItem(position), position);
    }

    protected View fillProductView(View convertView, SplitOrder.SubOrdersBean.ProductInfoBean product, int position) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.order_list_goods_info, null);
        }
        // The holder tag is set the first time a view is bound; a recycled view returns it and
        // skips every findViewById.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.title_tv = findView(convertView, R.id.order_product_name_tv);
            holder.price_tv = findView(convertView, R.id.order_product_price_tv);
            holder.count_tv = findView(convertView, R.id.order_product_count_tv);
            holder.size_tv = findView(convertView, R.id.order_product_size_tv);
            holder.smallImage_iv = findView(convertView, R.id.order_product_iv);
            holder.expand_tv = findView(convertView, R.id.expand_label_tv);
            holder.expandContainer = findView(convertView, R.id.expand_label_container);
            // The expand label is hidden once, when the holder is created, and nothing here shows
            // it again.
            holder.expandContainer.setVisibility(View.GONE);

            convertView.setTag(holder);
        }
        // A null product leaves the recycled view showing whatever it held before.
        if (product != null) {
            // For example, a num of 3 is shown as "×3".
            holder.count_tv.setText("×" + product.num);
            holder.title_tv.setText(product.name);
            holder.price_tv.setText(String.format(mContext.getString(R.string.cart_money), product.jalsaliaPrice));
            holder.size_tv.setText(String.format(mContext.getString(R.string.order_list_product_size), product.sizeName));

            // The product image URL is loaded into the thumbnail through GlideUtils.
            GlideUtils.loadImage(mContext, holder.smallImage_iv, product.image);
        }
        return convertView;
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails only when the result is assigned to
     * the typed holder field.
     */
    protected <T extends View> T findView(View convertView, int id) {
        return (T) convertView.findViewById(id);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is not used: every product opens the same sub-order detail, and nothing
        // happens if no sub-order or product list is set.
        if (mOrderListDataModel != null && mOrderListDataModel.productInfo != null) {
            OrderCreator.getOrderController().enterOrderDetail(view.getContext(), mOrderListDataModel.orderSn, true);
        }
    }

    /**
     * Cached child views of one product row, stored as that row's tag.
     */
    class ViewHolder {
        TextView title_tv;
        ImageView smallImage_iv;
        TextView count_tv;
        TextView price_tv;
        TextView size_tv;
        TextView expand_tv;
        View expandContainer;
    }
}
