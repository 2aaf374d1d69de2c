/*
 * Looks up the order detail header views inside a view's own subtree and stores them in that
 * view's fields, then clears them on unbind. Every lookup throws if its id is missing, and typed
 * lookups also throw if the view is not a TextView, so the layout must hold all six ids before
 * construction.
 */
package com.synerel.sdk.cart.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.R;

public class OrderDetailInfoView_ViewBinding implements Unbinder {
  private OrderDetailInfoView target;

  public OrderDetailInfoView_ViewBinding(OrderDetailInfoView target) {
    // Passing the target as source makes the search run within the custom view's own children.
    this(target, target);
  }

  public OrderDetailInfoView_ViewBinding(OrderDetailInfoView target, View source) {
    this.target = target;

    target.order_snapshot = Utils.findRequiredView(source, R.id.order_snapshot, "field 'order_snapshot'");
    target.order_sn_TV = Utils.findRequiredViewAsType(source, R.id.order_sn_tv, "field 'order_sn_TV'", TextView.class);
    target.order_time_TV = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_TV'", TextView.class);
    target.order_status_TV = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'order_status_TV'", TextView.class);
    target.order_sn_layout = Utils.findRequiredView(source, R.id.order_sn_tv_layout, "field 'order_sn_layout'");
    target.order_sn_tv_copy = Utils.findRequiredView(source, R.id.order_sn_tv_copy, "field 'order_sn_tv_copy'");
  }

  @Override
  public void unbind() {
    OrderDetailInfoView target = this.target;
    // unbind works once; a repeat call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_snapshot = null;
    target.order_sn_TV = null;
    target.order_time_TV = null;
    target.order_status_TV = null;
    target.order_sn_layout = null;
    target.order_sn_tv_copy = null;
  }
}
