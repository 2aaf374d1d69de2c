/*
 * Wires V2BoxCategoryActivity's annotated fields and click handlers to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id, assigns the
 * drawer and filter views to the activity, and attaches debounced listeners for cancel, reset and
 * confirm. unbind nulls the fields, detaches the listeners and can run only once.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.BoxCategoryAllView;
import com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeView;
import com.jalsalia.vshhc.sale.view.BoxCategorySizeView;

public class V2BoxCategoryActivity_ViewBinding implements Unbinder {
    private V2BoxCategoryActivity target;

    private View cancelView;
    private View resetView;
    private View confirmView;

    public V2BoxCategoryActivity_ViewBinding(V2BoxCategoryActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public V2BoxCategoryActivity_ViewBinding(final V2BoxCategoryActivity target, View source) {
        this.target = target;
        // A view that is missing or of the wrong type throws, and the quoted field name appears in
        // the error message.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.subcategoryLayout = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'subcategoryLayout'", RelativeLayout.class);
        target.priceRangeView = Utils.findRequiredViewAsType(source, R.id.category_box_price_range, "field 'priceRangeView'", BoxCategoryPriceRangeView.class);
        target.sizeView = Utils.findRequiredViewAsType(source, R.id.category_box_size_grid, "field 'sizeView'", BoxCategorySizeView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.category_box_all_grid, "field 'gridView'", BoxCategoryAllView.class);
        cancelView = Utils.findRequiredView(source, R.id.subcategory_action_bar_cancel, "method 'closeDrawerLayout'");
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
        // activity method.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.closeDrawerLayout();
            }
        });
        resetView = Utils.findRequiredView(source, R.id.category_box_btn_reset, "method 'clear'");
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clear();
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.category_box_btn_confirm, "method 'commit'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        V2BoxCategoryActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.subcategoryLayout = null;
        target.priceRangeView = null;
        target.sizeView = null;
        target.gridView = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // classes.
        cancelView.setOnClickListener(null);
        cancelView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
