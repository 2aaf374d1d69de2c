/*
 * ButterKnife binding for BoxCategoryPopFragment. The constructor finds the required
 * category_pop_expand_view in the source view and assigns it to expandGridView. unbind clears that
 * field.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.BoxCategoryExpandGridView;

public class BoxCategoryPopFragment_ViewBinding implements Unbinder {
    private BoxCategoryPopFragment target;

    @UiThread
    public BoxCategoryPopFragment_ViewBinding(BoxCategoryPopFragment target, View source) {
        this.target = target;

        target.expandGridView = Utils.findRequiredViewAsType(source, R.id.category_pop_expand_view, "field 'expandGridView'", BoxCategoryExpandGridView.class);
    }

    @Override
    public void unbind() {
        BoxCategoryPopFragment target = this.target;
        // Only one unbind is allowed: the first call nulls target, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.expandGridView = null;
    }
}
