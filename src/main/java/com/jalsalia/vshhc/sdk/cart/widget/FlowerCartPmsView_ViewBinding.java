/*
 * Binds FlowerCartPmsView's required child views by resource id and writes them onto the target's
 * package-visible fields. It binds no click handlers, so unbind() only nulls those fields. The
 * fields are set in the constructor and cleared by unbind(), which works only once per binding.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class FlowerCartPmsView_ViewBinding implements Unbinder {
  private FlowerCartPmsView target;

  @UiThread
  public FlowerCartPmsView_ViewBinding(FlowerCartPmsView target) {
    // The view searches its own children, with itself as the root.
    this(target, target);
  }

  @UiThread
  public FlowerCartPmsView_ViewBinding(FlowerCartPmsView target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the quoted field name appears in the error. Views
    // bound with the AsType form are also checked against the given class.
    target.activeLayout = Utils.findRequiredView(source, R.id.item_cart_pms_active, "field 'activeLayout'");
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.item_cart_pms_supplier, "field 'tvSupplier'", TextView.class);
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.item_cart_pms_checkbox, "field 'ivCheckbox'", ImageView.class);
    target.mActiveTypeTv = Utils.findRequiredViewAsType(source, R.id.item_cart_pms_type, "field 'mActiveTypeTv'", TextView.class);
    target.mActiveText = Utils.findRequiredViewAsType(source, R.id.item_cart_pms_content, "field 'mActiveText'", TextView.class);
    target.contentTip = Utils.findRequiredView(source, R.id.item_cart_pms_more, "field 'contentTip'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.item_cart_pms_more_tv, "field 'tvTip'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.item_cart_pms_more_iv, "field 'ivTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlowerCartPmsView target = this.target;
    // The target reference doubles as the "already unbound" flag, so calling unbind() twice
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a later unbind() fails fast before any field is touched.
    this.target = null;

    target.activeLayout = null;
    target.tvSupplier = null;
    target.ivCheckbox = null;
    target.mActiveTypeTv = null;
    target.mActiveText = null;
    target.contentTip = null;
    target.tvTip = null;
    target.ivTip = null;
  }
}
