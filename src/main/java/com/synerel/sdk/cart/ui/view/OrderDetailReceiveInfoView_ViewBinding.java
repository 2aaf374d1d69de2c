/*
 * Binds the recipient details of an order (consignee, mobile, address and receive time) as four
 * TextViews and clears them on unbind. Each id must exist under the source as a TextView;
 * otherwise construction throws partway through.
 */
package com.synerel.sdk.cart.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.R;

public class OrderDetailReceiveInfoView_ViewBinding implements Unbinder {
  private OrderDetailReceiveInfoView target;

  public OrderDetailReceiveInfoView_ViewBinding(OrderDetailReceiveInfoView target) {
    // The view acts as its own root, so the ids are searched among its children.
    this(target, target);
  }

  public OrderDetailReceiveInfoView_ViewBinding(OrderDetailReceiveInfoView target, View source) {
    this.target = target;

    target.order_consignee_TV = Utils.findRequiredViewAsType(source, R.id.order_consignee_tv, "field 'order_consignee_TV'", TextView.class);
    target.order_mobile_TV = Utils.findRequiredViewAsType(source, R.id.order_mobile_tv, "field 'order_mobile_TV'", TextView.class);
    target.order_address_TV = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'order_address_TV'", TextView.class);
    target.order_receive_time_TV = Utils.findRequiredViewAsType(source, R.id.order_receive_time_tv, "field 'order_receive_time_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailReceiveInfoView target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_consignee_TV = null;
    target.order_mobile_TV = null;
    target.order_address_TV = null;
    target.order_receive_time_TV = null;
  }
}
