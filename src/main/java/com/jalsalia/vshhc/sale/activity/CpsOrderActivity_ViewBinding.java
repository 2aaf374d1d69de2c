/*
 * Binds the order list and header views of CpsOrderActivity to their layout ids and nulls both on
 * unbind. No click handlers are attached, so unbind only clears the activity's two fields.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CpsOrderHeaderView;
import com.jalsalia.vshhc.sale.view.CpsOrderListView;

public class CpsOrderActivity_ViewBinding implements Unbinder {
  private CpsOrderActivity target;

  public CpsOrderActivity_ViewBinding(CpsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CpsOrderActivity_ViewBinding(CpsOrderActivity target, View source) {
    this.target = target;

    target.cpsOrderListView = Utils.findRequiredViewAsType(source, R.id.cps_order_listview, "field 'cpsOrderListView'", CpsOrderListView.class);
    // findRequiredViewAsType throws if this id is absent or is not a CpsOrderHeaderView, naming
    // headerView in the message.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.cps_order_header_ad, "field 'headerView'", CpsOrderHeaderView.class);
  }

  @Override
  public void unbind() {
    CpsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpsOrderListView = null;
    target.headerView = null;
  }
}
