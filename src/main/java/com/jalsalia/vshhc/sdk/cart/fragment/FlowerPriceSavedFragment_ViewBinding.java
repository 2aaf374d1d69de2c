/*
 * Binds the saved-price fragment's FlowerCartPriceView and title layout, and routes debounced taps
 * on the close and coupon views to onClickClose and onClickCoupon. It reads the same cart_saved
 * title, close and coupon ids as the price fragment's binding, but it adds the price view and has
 * no root or root click lookup.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartPriceView;

public class FlowerPriceSavedFragment_ViewBinding implements Unbinder {
  private FlowerPriceSavedFragment target;

  private View closeView;
  private View couponView;

  public FlowerPriceSavedFragment_ViewBinding(final FlowerPriceSavedFragment target, View source) {
    this.target = target;

    // The price view is checked against FlowerCartPriceView, so a layout with another view type at
    // this id fails at bind time.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.cart_saved_priceview, "field 'priceView'", FlowerCartPriceView.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.cart_saved_title_layout, "field 'titleLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.cart_saved_title_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_saved_coupon, "method 'onClickCoupon'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    FlowerPriceSavedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceView = null;
    target.titleLayout = null;

    // Detaching the listeners makes the close and coupon views drop their captured fragment
    // reference.
    closeView.setOnClickListener(null);
    closeView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
