/*
 * Binds the price fragment's title layout and root. Debounced taps on the close view, a root click
 * area and the coupon view are wired to onClickClose, onClickRoot and onClickCoupon. unbind nulls
 * the two fields and then detaches all three listeners through the binding's own references.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class FlowerCartPriceFragment_ViewBinding implements Unbinder {
  private FlowerCartPriceFragment target;

  private View closeView;
  private View rootClickView;
  private View couponView;

  public FlowerCartPriceFragment_ViewBinding(final FlowerCartPriceFragment target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredView(source, R.id.cart_saved_title_layout, "field 'titleLayout'");
    target.root = Utils.findRequiredView(source, R.id.cart_saved_root, "field 'root'");
    View view;
    view = Utils.findRequiredView(source, R.id.cart_saved_title_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
    // cart_saved_root_click is a different id from cart_saved_root, so the root field and the root
    // click handler may point at different views.
    view = Utils.findRequiredView(source, R.id.cart_saved_root_click, "method 'onClickRoot'");
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRoot();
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
    FlowerCartPriceFragment target = this.target;
    // A second unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.root = null;

    closeView.setOnClickListener(null);
    closeView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
