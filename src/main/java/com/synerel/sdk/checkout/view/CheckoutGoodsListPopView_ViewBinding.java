/*
 * Binds the checkout goods popup. Its root, title count text and supplier list are assigned to the
 * popup, and a debounced click on the close view calls onClickClose. The close view is held only
 * by the binder, so unbind detaches its listener there after clearing the three popup fields. A
 * repeat unbind throws.
 */
package com.synerel.sdk.checkout.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.R;

public class CheckoutGoodsListPopView_ViewBinding implements Unbinder {
    private CheckoutGoodsListPopView target;
    private View viewClose;

    /**
     * The IDs come from the R class of com.synerel.sdk.cart. The source must contain all four
     * views, or Utils throws.
     */
    public CheckoutGoodsListPopView_ViewBinding(final CheckoutGoodsListPopView target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.checkout_goods_pop_title_count, "field 'tvTitleCount'", TextView.class);
        // The view at this ID must be a CheckoutSupplierListView. Any other type makes the typed
        // lookup throw.
        target.supplierListView = Utils.findRequiredViewAsType(source, R.id.checkout_goods_pop_list, "field 'supplierListView'", CheckoutSupplierListView.class);
        viewClose = Utils.findRequiredView(source, R.id.checkout_goods_pop_close, "method 'onClickClose'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        CheckoutGoodsListPopView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.tvTitleCount = null;
        target.supplierListView = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
