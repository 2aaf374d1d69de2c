/*
 * Binds the invoice section views of an order detail view to its fields and releases them on
 * unbind. Construction needs every listed id in the source subtree. A missing id, or a
 * non-TextView where a TextView is expected, makes the lookup throw and leaves the fields assigned
 * before it still set. unbind nulls each field so the view no longer holds the views through them.
 */
package com.synerel.sdk.cart.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.R;

public class OrderDetailInvoiceInfoView_ViewBinding implements Unbinder {
  private OrderDetailInvoiceInfoView target;

  public OrderDetailInvoiceInfoView_ViewBinding(OrderDetailInvoiceInfoView target) {
    // With no separate root, the view searches its own children for the ids.
    this(target, target);
  }

  public OrderDetailInvoiceInfoView_ViewBinding(OrderDetailInvoiceInfoView target, View source) {
    this.target = target;

    // The typed lookup casts the found view to TextView and reports the quoted field name if the
    // type differs.
    target.order_invoice_title_desc_TV = Utils.findRequiredViewAsType(source, R.id.invoice_title_desc, "field 'order_invoice_title_desc_TV'", TextView.class);
    // The container views are fetched as plain View, so any view class with this id is accepted.
    target.invoice_LL = Utils.findRequiredView(source, R.id.invoice_LL, "field 'invoice_LL'");
    target.order_invoice_type_TV = Utils.findRequiredViewAsType(source, R.id.order_product_invoice_type_tv, "field 'order_invoice_type_TV'", TextView.class);
    target.order_invoice_info_warning = Utils.findRequiredView(source, R.id.invoice_info_warning, "field 'order_invoice_info_warning'");
    target.order_invoice_title_TV = Utils.findRequiredViewAsType(source, R.id.order_invoice_title_tv, "field 'order_invoice_title_TV'", TextView.class);
    target.order_invoice_tax_TV = Utils.findRequiredViewAsType(source, R.id.order_invoice_tax_number_tv, "field 'order_invoice_tax_TV'", TextView.class);
    target.invoice_tax_RL = Utils.findRequiredView(source, R.id.invoice_tax_number_RL, "field 'invoice_tax_RL'");
  }

  @Override
  public void unbind() {
    OrderDetailInvoiceInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind call throw instead of nulling the fields
    // twice.
    this.target = null;

    target.order_invoice_title_desc_TV = null;
    target.invoice_LL = null;
    target.order_invoice_type_TV = null;
    target.order_invoice_info_warning = null;
    target.order_invoice_title_TV = null;
    target.order_invoice_tax_TV = null;
    target.invoice_tax_RL = null;
  }
}
