/*
 * Binds the two text views of a logistics entry into its view's fields and nulls them on unbind.
 * Both ids must exist as TextViews under the source, or construction throws.
 */
package com.synerel.sdk.cart.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.R;

public class OrderDetailLogisticsInfoView_ViewBinding implements Unbinder {
  private OrderDetailLogisticsInfoView target;

  public OrderDetailLogisticsInfoView_ViewBinding(OrderDetailLogisticsInfoView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  public OrderDetailLogisticsInfoView_ViewBinding(OrderDetailLogisticsInfoView target, View source
      ) {
    this.target = target;

    target.logistics_info_TV = Utils.findRequiredViewAsType(source, R.id.logistics_info_tv, "field 'logistics_info_TV'",
        TextView.class);
    target.logistics_date_TV = Utils.findRequiredViewAsType(source, R.id.logistics_date_tv, "field 'logistics_date_TV'",
        TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailLogisticsInfoView target = this.target;
    // Only the first unbind passes this check; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logistics_info_TV = null;
    target.logistics_date_TV = null;
  }
}
