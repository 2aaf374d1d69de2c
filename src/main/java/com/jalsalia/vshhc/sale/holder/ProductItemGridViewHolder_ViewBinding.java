/*
 * Fills ProductItemGridViewHolder's product item view, its similar-items layout and that layout's
 * button from the item view by ID, and clears them on unbind().
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

public class ProductItemGridViewHolder_ViewBinding implements Unbinder {
  private ProductItemGridViewHolder target;

  /**
   * Throws IllegalStateException naming the field when an ID is absent from source or when
   * main_goods is not a V2ProductItemView. No click listeners are set here.
   */
  public ProductItemGridViewHolder_ViewBinding(ProductItemGridViewHolder target, View source) {
    this.target = target;

    target.mProductItemView = Utils.findRequiredViewAsType(source, R.id.main_goods, "field 'mProductItemView'", V2ProductItemView.class);
    target.similarLayout = Utils.findRequiredView(source, R.id.main_goods_similar, "field 'similarLayout'");
    target.btnSimilar = Utils.findRequiredView(source, R.id.main_goods_similar_btn, "field 'btnSimilar'");
  }

  @Override
  public void unbind() {
    ProductItemGridViewHolder target = this.target;
    // The first unbind() nulled target, so a second one fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductItemView = null;
    target.similarLayout = null;
    target.btnSimilar = null;
  }
}
