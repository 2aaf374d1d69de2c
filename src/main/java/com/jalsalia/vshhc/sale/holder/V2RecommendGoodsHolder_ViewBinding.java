/*
 * Binds V2RecommendGoodsHolder's product item view, its similar-items layout and that layout's
 * button by the main_recommend_product* IDs, and nulls them on unbind().
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

public class V2RecommendGoodsHolder_ViewBinding implements Unbinder {
  private V2RecommendGoodsHolder target;

  /**
   * Only the product view's class is checked; similarLayout and btnSimilar are plain views. A
   * missing ID throws IllegalStateException naming the field.
   */
  public V2RecommendGoodsHolder_ViewBinding(V2RecommendGoodsHolder target, View source) {
    this.target = target;

    target.mProductItemView = Utils.findRequiredViewAsType(source, R.id.main_recommend_product, "field 'mProductItemView'", V2ProductItemView.class);
    target.similarLayout = Utils.findRequiredView(source, R.id.main_recommend_product_similar, "field 'similarLayout'");
    target.btnSimilar = Utils.findRequiredView(source, R.id.main_recommend_product_similar_btn, "field 'btnSimilar'");
  }

  @Override
  public void unbind() {
    V2RecommendGoodsHolder target = this.target;
    // Throws on a second unbind(), because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductItemView = null;
    target.similarLayout = null;
    target.btnSimilar = null;
  }
}
