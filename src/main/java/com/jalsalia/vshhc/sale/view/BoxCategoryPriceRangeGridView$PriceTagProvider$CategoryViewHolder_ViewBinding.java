/*
 * Finds a price tag cell's text and selection icon in its inflated layout and stores them on the
 * holder. Unbind drops both views and the target, so a second unbind call throws.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class BoxCategoryPriceRangeGridView$PriceTagProvider$CategoryViewHolder_ViewBinding implements Unbinder {

    private BoxCategoryPriceRangeGridView.PriceTagProvider.CategoryViewHolder target;

    public BoxCategoryPriceRangeGridView$PriceTagProvider$CategoryViewHolder_ViewBinding(BoxCategoryPriceRangeGridView.PriceTagProvider.CategoryViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the field in the error.
        target.textView = Utils.findRequiredViewAsType(source, R.id.item_recy_category_price_tag_text, "field 'textView'", TextView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.item_recy_category_price_tag_selected, "field 'ivSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        BoxCategoryPriceRangeGridView.PriceTagProvider.CategoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.textView = null;
        target.ivSelected = null;
    }
}
