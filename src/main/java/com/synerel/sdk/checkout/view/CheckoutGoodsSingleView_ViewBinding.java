/*
 * Binds a single-product checkout row. The image, name, count and color-size views are found
 * inside the row and assigned to it, and unbind nulls the four fields. No click listeners are
 * attached, so unbind has no listener cleanup.
 */
package com.synerel.sdk.checkout.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.R;

public class CheckoutGoodsSingleView_ViewBinding implements Unbinder {
    private CheckoutGoodsSingleView target;

    /**
     * The row is its own source, so lookups cover only its descendants, and its layout must be
     * inflated first.
     */
    public CheckoutGoodsSingleView_ViewBinding(CheckoutGoodsSingleView target) {
        this(target, target);
    }

    public CheckoutGoodsSingleView_ViewBinding(CheckoutGoodsSingleView target, View source) {
        this.target = target;

        // Each lookup checks the found view's type. If the layout puts a different widget at one
        // of these IDs, binding fails here.
        target.mProductIv = Utils.findRequiredViewAsType(source, R.id.checkout_goods_single_iv, "field 'mProductIv'", ImageView.class);
        target.mProductTvName = Utils.findRequiredViewAsType(source, R.id.checkout_goods_single_name, "field 'mProductTvName'", TextView.class);
        target.mProductCount = Utils.findRequiredViewAsType(source, R.id.checkout_goods_single_count, "field 'mProductCount'", TextView.class);
        target.mProductColorSize = Utils.findRequiredViewAsType(source, R.id.checkout_goods_single_color_size, "field 'mProductColorSize'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckoutGoodsSingleView target = this.target;
        // A second unbind throws, since target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductIv = null;
        target.mProductTvName = null;
        target.mProductCount = null;
        target.mProductColorSize = null;
    }
}
