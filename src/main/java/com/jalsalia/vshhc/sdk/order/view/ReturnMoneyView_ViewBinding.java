/*
 * Binds ReturnMoneyView's four TextViews, covering points, total, transport and its description,
 * by resource id under the view itself. The constructor fills the target's fields and unbind()
 * nulls them. Calling unbind() again after that throws.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ReturnMoneyView_ViewBinding implements Unbinder {
  private ReturnMoneyView target;

  @UiThread
  public ReturnMoneyView_ViewBinding(ReturnMoneyView target) {
    // The view searches its own children.
    this(target, target);
  }

  @UiThread
  public ReturnMoneyView_ViewBinding(ReturnMoneyView target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not a TextView, and the error
    // names the quoted field.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.return_money_point, "field 'tvPoint'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.return_money_total, "field 'tvTotal'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.return_money_transport, "field 'tvTransport'", TextView.class);
    target.tvTransportDesc = Utils.findRequiredViewAsType(source, R.id.return_money_transport_desc, "field 'tvTransportDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnMoneyView target = this.target;
    // Repeated unbinding is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvTotal = null;
    target.tvTransport = null;
    target.tvTransportDesc = null;
  }
}
