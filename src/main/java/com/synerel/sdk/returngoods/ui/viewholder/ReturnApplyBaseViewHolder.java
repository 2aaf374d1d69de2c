/*
 * Base for the return-list holders. It inflates the given layout and loads the shared text formats
 * once per holder, so subclasses only implement setValue.
 */
package com.synerel.sdk.returngoods.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.cart.R;

/**
 * ReturnApply的基类
 * 
 */
public abstract class ReturnApplyBaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Taken from the parent so that subclasses can open dialogs and read resources.
     */
    protected Context mContext;

    protected String order_productlist_product_name;
    protected String cart_money;
    protected String cart_money_minus;
    protected String cart_money_point;

    public ReturnApplyBaseViewHolder(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the view gets its layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        mContext = parent.getContext();
        order_productlist_product_name = mContext.getString(R.string.order_productlist_product_name);
        cart_money = mContext.getString(R.string.cart_money);
        cart_money_minus = mContext.getString(R.string.cart_money_minus);
        cart_money_point = mContext.getString(R.string.cart_money_point);
    }

    /**
     * 绑定数据
     */
    public abstract void setValue(T object);
}
