/*
 * Binds a NewCategoryFragment's brand and category panes, its two tab buttons and their two
 * indicator lines, and sends taps on the buttons to onClickCategory and onClickBrand. The only
 * constructor takes an explicit root view, so the caller must pass the fragment's inflated view.
 * unbind nulls all six fields, detaches both listeners, and throws on a second call.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class NewCategoryFragment_ViewBinding implements Unbinder {
  private NewCategoryFragment target;

  /**
   * Held here rather than read back from target.btnCategory, because unbind clears that field
   * before it detaches the listener.
   */
  private View btnCategoryClickView;

  private View btnBrandClickView;

  public NewCategoryFragment_ViewBinding(final NewCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mViewBrand = Utils.findRequiredView(source, R.id.fragment_brand, "field 'mViewBrand'");
    target.mViewCategory = Utils.findRequiredView(source, R.id.fragment_category, "field 'mViewCategory'");
    view = Utils.findRequiredView(source, R.id.btn_tab_category, "field 'btnCategory' and method 'onClickCategory'");
    target.btnCategory = view;
    btnCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategory();
      }
    });
    // Each indicator line is looked up right after its button and gets only a field, not a
    // listener.
    target.categoryLine = Utils.findRequiredView(source, R.id.btn_tab_category_select, "field 'categoryLine'");
    view = Utils.findRequiredView(source, R.id.btn_tab_brand, "field 'btnBrand' and method 'onClickBrand'");
    target.btnBrand = view;
    btnBrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrand();
      }
    });
    target.brandLine = Utils.findRequiredView(source, R.id.btn_tab_brand_select, "field 'brandLine'");
  }

  @Override
  public void unbind() {
    NewCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBrand = null;
    target.mViewCategory = null;
    target.btnCategory = null;
    target.categoryLine = null;
    target.btnBrand = null;
    target.brandLine = null;

    btnCategoryClickView.setOnClickListener(null);
    btnCategoryClickView = null;
    btnBrandClickView.setOnClickListener(null);
    btnBrandClickView = null;
  }
}
