/*
 * Binds ReturnGoodsListView's goods RecyclerView and its two amount TextViews by resource id,
 * searching inside the view itself. The constructor assigns the fields and unbind() clears them
 * once, with no listeners involved.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ReturnGoodsListView_ViewBinding implements Unbinder {
  private ReturnGoodsListView target;

  @UiThread
  public ReturnGoodsListView_ViewBinding(ReturnGoodsListView target) {
    // The view is both the target and the lookup root.
    this(target, target);
  }

  @UiThread
  public ReturnGoodsListView_ViewBinding(ReturnGoodsListView target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a RecyclerView.
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.order_return_goods_list_view, "field 'goodsListView'", RecyclerView.class);
    target.tvFavMoney = Utils.findRequiredViewAsType(source, R.id.order_return_fav_money, "field 'tvFavMoney'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.order_return_pay_total, "field 'tvPayTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsListView target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListView = null;
    target.tvFavMoney = null;
    target.tvPayTotal = null;
  }
}
