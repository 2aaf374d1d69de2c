/*
 * Finds a grid cell's name text and selection icon in its inflated layout and assigns them to the
 * holder. Unbind releases both views and the target, and throws if called a second time.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class BoxCategoryGridView$CategoryProvider$CategoryViewHolder_ViewBinding implements Unbinder {

    private BoxCategoryGridView.CategoryProvider.CategoryViewHolder target;

    public BoxCategoryGridView$CategoryProvider$CategoryViewHolder_ViewBinding(BoxCategoryGridView.CategoryProvider.CategoryViewHolder target, View source) {
        this.target = target;

        // Both lookups throw when the id is missing from source or the view type differs, naming
        // the field in the error.
        target.textView = Utils.findRequiredViewAsType(source, R.id.item_recy_category_grid_text, "field 'textView'", TextView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.item_recy_category_grid_selected, "field 'ivSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        BoxCategoryGridView.CategoryProvider.CategoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.textView = null;
        target.ivSelected = null;
    }
}
