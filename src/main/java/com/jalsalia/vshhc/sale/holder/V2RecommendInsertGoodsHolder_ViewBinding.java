/*
 * Looks up the recommend-insert item's views inside a given item view and stores them on the
 * holder's fields, then clears them again on unbind. The constructor must run before the holder
 * touches any of these fields, and unbind may be called only once.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;

public class V2RecommendInsertGoodsHolder_ViewBinding implements Unbinder {
  private V2RecommendInsertGoodsHolder target;

  public V2RecommendInsertGoodsHolder_ViewBinding(V2RecommendInsertGoodsHolder target, View source) {
    this.target = target;

    // shieldLayout is fetched as a plain View, so a view of any class with this id fits; every
    // lookup here throws IllegalStateException if the id is absent from source.
    target.shieldLayout = Utils.findRequiredView(source, R.id.main_recommend_shield, "field 'shieldLayout'");
    target.shieldIcon = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_icon, "field 'shieldIcon'", ImageView.class);
    target.tvShieldReason1 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_1, "field 'tvShieldReason1'", TextView.class);
    target.tvShieldReason2 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_2, "field 'tvShieldReason2'", TextView.class);
    target.tvShieldReason3 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_3, "field 'tvShieldReason3'", TextView.class);
    target.mProductItemView = Utils.findRequiredViewAsType(source, R.id.main_recommend_product, "field 'mProductItemView'", V2ProductItemView.class);
  }

  @Override
  public void unbind() {
    V2RecommendInsertGoodsHolder target = this.target;
    // A second unbind ends here, because the first one already nulled this.target.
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
