/*
 * Looks up ProductItemInsertAdHolder's ad image plus its shield layout, icon and two reason text
 * views in the item view by ID and stores them in the holder; unbind() nulls them again. These are
 * the same main_recommend_* IDs that V2RecommendInsertAdHolder binds, so both holders need layouts
 * that contain those views.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ProductItemInsertAdHolder_ViewBinding implements Unbinder {
  private ProductItemInsertAdHolder target;

  /**
   * A missing ID, or a view that is not an ImageView or TextView where one is asked for, throws
   * IllegalStateException naming the field.
   */
  public ProductItemInsertAdHolder_ViewBinding(ProductItemInsertAdHolder target, View source) {
    this.target = target;

    target.adImageView = Utils.findRequiredViewAsType(source, R.id.main_recommend_insert_ad, "field 'adImageView'", ImageView.class);
    target.shieldLayout = Utils.findRequiredView(source, R.id.main_recommend_shield, "field 'shieldLayout'");
    target.shieldIcon = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_icon, "field 'shieldIcon'", ImageView.class);
    target.tvShieldReason1 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_1, "field 'tvShieldReason1'", TextView.class);
    target.tvShieldReason2 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_2, "field 'tvShieldReason2'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductItemInsertAdHolder target = this.target;
    // Nulling target before the fields means a second call fails at this check rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImageView = null;
    target.shieldLayout = null;
    target.shieldIcon = null;
    target.tvShieldReason1 = null;
    target.tvShieldReason2 = null;
  }
}
