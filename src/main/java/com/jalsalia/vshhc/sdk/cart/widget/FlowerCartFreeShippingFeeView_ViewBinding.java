/*
 * Binds FlowerCartFreeShippingFeeView to its child views and routes taps on the question view to
 * target.onClickQuestion(). The constructor looks up each required child by resource id under
 * source and stores it on the target's fields. It also keeps the target and the clickable view so
 * that unbind() can clear the fields and detach the listener afterwards. unbind() is meant to be
 * called once per binding.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.LabelTextView;

public class FlowerCartFreeShippingFeeView_ViewBinding implements Unbinder {
  private FlowerCartFreeShippingFeeView target;

  /**
   * This is kept only so that unbind() can remove the click listener it was given.
   */
  private View viewQuestion;

  @UiThread
  public FlowerCartFreeShippingFeeView_ViewBinding(FlowerCartFreeShippingFeeView target) {
    // The view is its own lookup root, so the ids must belong to its own inflated children.
    this(target, target);
  }

  @UiThread
  public FlowerCartFreeShippingFeeView_ViewBinding(final FlowerCartFreeShippingFeeView target,
      View source) {
    this.target = target;

    View view;
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.item_cart_supplier_free_shippingfee_supplier, "field 'tvSupplier'", LabelTextView.class);
    target.tvFavType = Utils.findRequiredView(source, R.id.item_cart_supplier_free_shippingfee_type, "field 'tvFavType'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.item_cart_supplier_free_shippingfee_tips, "field 'tvTips'", TextView.class);
    // The description string ends up in the exception message if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.item_cart_supplier_free_shippingfee_question, "method 'onClickQuestion'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuestion();
      }
    });
  }

  @Override
  public void unbind() {
    FlowerCartFreeShippingFeeView target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupplier = null;
    target.tvFavType = null;
    target.tvTips = null;

    // Detaching the listener drops the anonymous listener's reference to target.
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
  }
}
