/*
 * Binds a product description view to its description list and its expand button. A debounced
 * click on the button calls onClickExpend. Unbind clears both fields and the listener.
 */
package com.jalsalia.vshhc.base.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ProductDescriptionView_ViewBinding implements Unbinder {
    private ProductDescriptionView target;
    private View viewExpend;

    /**
     * The view passes itself as the source, so both IDs are looked up among its own descendants.
     */
    public ProductDescriptionView_ViewBinding(ProductDescriptionView target) {
        this(target, target);
    }

    public ProductDescriptionView_ViewBinding(final ProductDescriptionView target, View source) {
        this.target = target;

        target.descriptionListView = Utils.findRequiredViewAsType(source, R.id.product_detail_description_list, "field 'descriptionListView'", ProductDescriptionListView.class);
        // This one view is stored as btnExpend and also gets the listener, so unbind handles it in
        // both steps.
        viewExpend = Utils.findRequiredView(source, R.id.product_detail_description_expend, "field 'btnExpend' and method 'onClickExpend'");
        target.btnExpend = viewExpend;
        viewExpend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExpend();
            }
        });
    }

    @Override
    public void unbind() {
        ProductDescriptionView target = this.target;
        // A second unbind throws here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionListView = null;
        target.btnExpend = null;

        viewExpend.setOnClickListener(null);
        viewExpend = null;
    }
}
