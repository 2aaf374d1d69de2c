/*
 * Fills the price-summary fields of an order detail view with the views found under a source root
 * and clears them on unbind. Twelve fields are bound. Eight are text views for product total,
 * shipping fee and its label, discount, coupon label and total, points, and pay total and type.
 * The other four are the discount, coupon and points row containers and the points layout, which
 * are looked up with no type check. unbind mirrors the constructor field for field, so a field
 * bound in one must be handled in the other.
 */
package com.synerel.sdk.cart.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.R;

public class OrderDetailPriceInfoView_ViewBinding implements Unbinder {
  private OrderDetailPriceInfoView target;

  public OrderDetailPriceInfoView_ViewBinding(OrderDetailPriceInfoView target) {
    // The one-argument form searches the view's own children for every id.
    this(target, target);
  }

  public OrderDetailPriceInfoView_ViewBinding(OrderDetailPriceInfoView target, View source) {
    this.target = target;

    // Any id that is absent, or any typed target that is not a TextView, makes construction throw
    // at that line, and the fields set before it stay assigned.
    target.order_product_total_TV = Utils.findRequiredViewAsType(source, R.id.order_product_total_tv, "field 'order_product_total_TV'", TextView.class);
    target.order_shipping_fee_label = Utils.findRequiredViewAsType(source, R.id.order_shipping_fee_label, "field 'order_shipping_fee_label'", TextView.class);
    target.order_shipping_fee_TV = Utils.findRequiredViewAsType(source, R.id.order_shipping_fee_tv, "field 'order_shipping_fee_TV'", TextView.class);
    // The row containers are fetched as untyped View, so any view class carrying this id passes.
    target.order_favourable_money_LL = Utils.findRequiredView(source, R.id.ex_fav_money_ll, "field 'order_favourable_money_LL'");
    target.order_favourable_money_TV = Utils.findRequiredViewAsType(source, R.id.order_ex_fav_money_tv, "field 'order_favourable_money_TV'", TextView.class);
    target.order_coupon_total_LL = Utils.findRequiredView(source, R.id.order_coupon_total_ll, "field 'order_coupon_total_LL'");
    target.order_coupon_label_TV = Utils.findRequiredViewAsType(source, R.id.order_coupon_label_tv, "field 'order_coupon_label_TV'", TextView.class);
    target.order_coupon_total_TV = Utils.findRequiredViewAsType(source, R.id.order_coupon_total_tv, "field 'order_coupon_total_TV'", TextView.class);
    target.point_price_layout = Utils.findRequiredView(source, R.id.point_price_layout, "field 'point_price_layout'");
    target.order_point_money_tv = Utils.findRequiredViewAsType(source, R.id.order_point_money_tv, "field 'order_point_money_tv'", TextView.class);
    target.order_pay_total_TV = Utils.findRequiredViewAsType(source, R.id.order_pay_total_tv, "field 'order_pay_total_TV'", TextView.class);
    target.order_pay_total_type_TV = Utils.findRequiredViewAsType(source, R.id.order_pay_total_type_tv, "field 'order_pay_total_type_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailPriceInfoView target = this.target;
    // unbind is single-use; the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each binding is nulled so the view stops referencing its children after unbind; a field not
    // cleared here would keep its view.
    target.order_product_total_TV = null;
    target.order_shipping_fee_label = null;
    target.order_shipping_fee_TV = null;
    target.order_favourable_money_LL = null;
    target.order_favourable_money_TV = null;
    target.order_coupon_total_LL = null;
    target.order_coupon_label_TV = null;
    target.order_coupon_total_TV = null;
    target.point_price_layout = null;
    target.order_point_money_tv = null;
    target.order_pay_total_TV = null;
    target.order_pay_total_type_TV = null;
  }
}
