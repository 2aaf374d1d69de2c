/*
 * Wires a header strip of seven clickable views. Each one gets a debounced listener that calls a
 * strip method, and two views are also stored on the strip. The strip keeps only btnSaleSort among
 * the clickable views, so the binder holds a reference to every one of them for later cleanup.
 * Unbind clears the two strip fields, detaches all seven listeners and throws if it runs again.
 */
package com.jalsalia.vshhc.base.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ChooseViewStrip_ViewBinding implements Unbinder {
    private ChooseViewStrip target;
    private View viewSaleSort;
    private View viewPriceSort;
    private View viewDiscount;
    private View viewBrand;
    private View viewCategory;
    private View viewTagPms;
    private View viewFilterNoStock;

    /**
     * The strip is a view and acts as its own source, so the IDs are searched in its own subtree.
     * Its children must be inflated before this runs.
     */
    public ChooseViewStrip_ViewBinding(ChooseViewStrip target) {
        this(target, target);
    }

    public ChooseViewStrip_ViewBinding(final ChooseViewStrip target, View source) {
        this.target = target;

        // Views are bound in this order. If an ID is missing, Utils throws, and every view later
        // in the constructor stays unbound.
        viewSaleSort = Utils.findRequiredView(source, R.id.goodlist_header_sale_layout, "field 'btnSaleSort' and method 'onClickSaleSort'");
        target.btnSaleSort = viewSaleSort;
        viewSaleSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSaleSort();
            }
        });
        // useLess is only stored and gets no listener, so unbind just nulls the field.
        target.useLess = Utils.findRequiredView(source, R.id.goodlist_header_tag_useless, "field 'useLess'");
        viewPriceSort = Utils.findRequiredView(source, R.id.goodlist_header_price_layout, "method 'onClickPriceSort'");
        viewPriceSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPriceSort();
            }
        });
        viewDiscount = Utils.findRequiredView(source, R.id.goodlist_header_discount_layout, "method 'onClickDiscount'");
        viewDiscount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDiscount();
            }
        });
        viewBrand = Utils.findRequiredView(source, R.id.goodlist_header_brand, "method 'onClickBrandView'");
        viewBrand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrandView();
            }
        });
        viewCategory = Utils.findRequiredView(source, R.id.goodlist_header_subcategory_layout, "method 'onClickCategory'");
        viewCategory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only the category handler receives the clicked view, which is passed through
                // from doClick.
                target.onClickCategory(v);
            }
        });
        viewTagPms = Utils.findRequiredView(source, R.id.goodlist_header_tag_pms, "method 'onClickTagPms'");
        viewTagPms.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTagPms();
            }
        });
        viewFilterNoStock = Utils.findRequiredView(source, R.id.goodlist_header_filter_no_stock, "method 'onClickFlterNoStock'");
        viewFilterNoStock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFlterNoStock();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseViewStrip target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // btnSaleSort is the same view as viewSaleSort, so its field is cleared here and its
        // listener is removed below.
        target.btnSaleSort = null;
        target.useLess = null;

        // The listener must be detached before the reference is nulled. After nulling, the binder
        // can no longer reach the view to drop the closure that holds the strip.
        viewSaleSort.setOnClickListener(null);
        viewSaleSort = null;
        viewPriceSort.setOnClickListener(null);
        viewPriceSort = null;
        viewDiscount.setOnClickListener(null);
        viewDiscount = null;
        viewBrand.setOnClickListener(null);
        viewBrand = null;
        viewCategory.setOnClickListener(null);
        viewCategory = null;
        viewTagPms.setOnClickListener(null);
        viewTagPms = null;
        viewFilterNoStock.setOnClickListener(null);
        viewFilterNoStock = null;
    }
}
