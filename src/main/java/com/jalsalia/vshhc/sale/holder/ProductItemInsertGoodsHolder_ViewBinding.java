/*
 * Binds ProductItemInsertGoodsHolder's shield layout, shield icon, three shield reason texts and
 * product item view from the item view by ID, and unbind() nulls all six. It shares the
 * main_recommend_shield* IDs with the ad holders and main_recommend_product with
 * V2RecommendGoodsHolder. It is the only holder here that binds a third reason text.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

public class ProductItemInsertGoodsHolder_ViewBinding implements Unbinder {
  private ProductItemInsertGoodsHolder target;

  /**
   * The shield views are bound before the product view. A missing ID anywhere stops the
   * constructor with IllegalStateException and leaves the later fields unset.
   */
  public ProductItemInsertGoodsHolder_ViewBinding(ProductItemInsertGoodsHolder target, View source) {
    this.target = target;

    target.shieldLayout = Utils.findRequiredView(source, R.id.main_recommend_shield, "field 'shieldLayout'");
    target.shieldIcon = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_icon, "field 'shieldIcon'", ImageView.class);
    target.tvShieldReason1 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_1, "field 'tvShieldReason1'", TextView.class);
    target.tvShieldReason2 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_2, "field 'tvShieldReason2'", TextView.class);
    target.tvShieldReason3 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_3, "field 'tvShieldReason3'", TextView.class);
    target.mProductItemView = Utils.findRequiredViewAsType(source, R.id.main_recommend_product, "field 'mProductItemView'", V2ProductItemView.class);
  }

  @Override
  public void unbind() {
    ProductItemInsertGoodsHolder target = this.target;
    // unbind() may run once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shieldLayout = null;
    target.shieldIcon = null;
    target.tvShieldReason1 = null;
    target.tvShieldReason2 = null;
    target.tvShieldReason3 = null;
    target.mProductItemView = null;
  }
}
