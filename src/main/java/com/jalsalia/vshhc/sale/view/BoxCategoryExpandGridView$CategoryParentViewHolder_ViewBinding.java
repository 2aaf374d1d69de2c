/*
 * Looks up the parent row's name text, triangle icon and status text in an inflated layout and
 * stores them on the holder. Unbind drops those references and the target, so a second unbind call
 * throws.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class BoxCategoryExpandGridView$CategoryParentViewHolder_ViewBinding implements Unbinder {

    private BoxCategoryExpandGridView.CategoryParentViewHolder target;

    public BoxCategoryExpandGridView$CategoryParentViewHolder_ViewBinding(BoxCategoryExpandGridView.CategoryParentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another type, so the
        // parent row layout must hold all three ids.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_category_group_parent_text, "field 'tvName'", TextView.class);
        target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.item_category_group_parent_triangle, "field 'ivTriangle'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_category_group_parent_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        BoxCategoryExpandGridView.CategoryParentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvName = null;
        target.ivTriangle = null;
        target.tvStatus = null;
    }
}
