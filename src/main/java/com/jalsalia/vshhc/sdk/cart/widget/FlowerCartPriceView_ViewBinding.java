/*
 * Binds FlowerCartPriceView's child views by resource id. These cover the total, the saved-amount
 * row and its detail controls, the submit label, the checked count and the select-all control. The
 * constructor fills the target's fields and unbind() nulls them again. No listeners are attached
 * here, so any click handling on these views is set up elsewhere.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class FlowerCartPriceView_ViewBinding implements Unbinder {
  private FlowerCartPriceView target;

  @UiThread
  public FlowerCartPriceView_ViewBinding(FlowerCartPriceView target) {
    // Lookups start at the view itself, so every id below must be one of its descendants.
    this(target, target);
  }

  @UiThread
  public FlowerCartPriceView_ViewBinding(FlowerCartPriceView target, View source) {
    this.target = target;

    // This and the other typed lookups throw if the found view is not the requested class. Plain
    // findRequiredView results are kept as View.
    target.mPriceTotal_TV = Utils.findRequiredViewAsType(source, R.id.cart_main_info_price_total_tv, "field 'mPriceTotal_TV'", TextView.class);
    target.mPriceSaved_Layout = Utils.findRequiredView(source, R.id.cart_main_info_price_save_views, "field 'mPriceSaved_Layout'");
    target.mPriceSaved_TV = Utils.findRequiredViewAsType(source, R.id.cart_main_info_price_save_tv, "field 'mPriceSaved_TV'", TextView.class);
    // The button and its nav view are bound as two separate fields, each with its own id.
    target.mPriceSavedDetail_Btn = Utils.findRequiredView(source, R.id.cart_main_info_price_save_detail_btn, "field 'mPriceSavedDetail_Btn'");
    target.mPriceSavedDetail_BtnNav = Utils.findRequiredView(source, R.id.cart_main_info_price_save_detail_nav, "field 'mPriceSavedDetail_BtnNav'");
    target.mSubmitLabel_TV = Utils.findRequiredViewAsType(source, R.id.cart_main_info_account_label, "field 'mSubmitLabel_TV'", TextView.class);
    target.mCheckCount_TV = Utils.findRequiredViewAsType(source, R.id.cart_main_info_check_count, "field 'mCheckCount_TV'", TextView.class);
    target.mSelectAll_CB = Utils.findRequiredView(source, R.id.cart_main_info_checkbox, "field 'mSelectAll_CB'");
  }

  @Override
  public void unbind() {
    FlowerCartPriceView target = this.target;
    // unbind() is one-shot: a null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here lets the next call detect the cleared state.
    this.target = null;

    target.mPriceTotal_TV = null;
    target.mPriceSaved_Layout = null;
    target.mPriceSaved_TV = null;
    target.mPriceSavedDetail_Btn = null;
    target.mPriceSavedDetail_BtnNav = null;
    target.mSubmitLabel_TV = null;
    target.mCheckCount_TV = null;
    target.mSelectAll_CB = null;
  }
}
