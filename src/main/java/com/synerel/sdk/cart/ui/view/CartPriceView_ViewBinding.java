/*
 * Binds the six annotated fields of a CartPriceView to their child views by resource id, and
 * releases them again. The constructor assigns each field, and unbind clears the stored target and
 * then every field, so a binding can be unbound only once.
 */
package com.synerel.sdk.cart.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.R;

public class CartPriceView_ViewBinding implements Unbinder {
    private CartPriceView target;

    public CartPriceView_ViewBinding(CartPriceView target) {
        // The view serves as its own source, since its children are inflated into it.
        this(target, target);
    }

    public CartPriceView_ViewBinding(CartPriceView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field.
        target.mPriceTotal_TV = Utils.findRequiredViewAsType(source, R.id.cart_main_info_price_total_tv, "field 'mPriceTotal_TV'", TextView.class);
        target.mPriceSaved_Layout = Utils.findRequiredView(source, R.id.cart_main_info_price_save_views, "field 'mPriceSaved_Layout'");
        target.mPriceSaved_TV = Utils.findRequiredViewAsType(source, R.id.cart_main_info_price_save_tv, "field 'mPriceSaved_TV'", TextView.class);
        target.mPriceSavedDetail_Btn = Utils.findRequiredView(source, R.id.cart_main_info_price_save_detail_btn, "field 'mPriceSavedDetail_Btn'");
        target.mPriceSavedDetail_BtnNav = Utils.findRequiredView(source, R.id.cart_main_info_price_save_detail_nav, "field 'mPriceSavedDetail_BtnNav'");
        target.mSubmitLabel_TV = Utils.findRequiredViewAsType(source, R.id.cart_main_info_account_label, "field 'mSubmitLabel_TV'", TextView.class);
    }

    @Override
    public void unbind() {
        CartPriceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails the null check above.
        this.target = null;

        target.mPriceTotal_TV = null;
        target.mPriceSaved_Layout = null;
        target.mPriceSaved_TV = null;
        target.mPriceSavedDetail_Btn = null;
        target.mPriceSavedDetail_BtnNav = null;
        target.mSubmitLabel_TV = null;
    }
}
