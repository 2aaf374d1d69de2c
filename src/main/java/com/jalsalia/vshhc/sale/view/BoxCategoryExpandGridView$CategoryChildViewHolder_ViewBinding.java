/*
 * Wires a child row's grid view from its inflated layout into the holder's field and clears it
 * again on unbind. The constructor does the binding, and unbind may run only once per binding.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class BoxCategoryExpandGridView$CategoryChildViewHolder_ViewBinding implements Unbinder {

    private BoxCategoryExpandGridView.CategoryChildViewHolder target;

    public BoxCategoryExpandGridView$CategoryChildViewHolder_ViewBinding(BoxCategoryExpandGridView.CategoryChildViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks this id or the view is not a
        // BoxCategoryGridView, naming the field in the error.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.item_category_group_child_gridview, "field 'gridView'", BoxCategoryGridView.class);
    }

    @Override
    public void unbind() {
        BoxCategoryExpandGridView.CategoryChildViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // With the target nulled, a second unbind call fails the check above.
        this.target = null;

        target.gridView = null;
    }
}
