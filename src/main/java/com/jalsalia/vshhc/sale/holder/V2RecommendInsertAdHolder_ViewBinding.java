/*
 * Binds V2RecommendInsertAdHolder's ad image plus its shield layout, icon and two reason texts by
 * the same IDs ProductItemInsertAdHolder uses, and unbind() nulls the five fields. No listeners
 * are set, so unbinding only drops view references the holder would otherwise keep.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class V2RecommendInsertAdHolder_ViewBinding implements Unbinder {
  private V2RecommendInsertAdHolder target;

  /**
   * A missing ID, or a view that is not an ImageView or TextView where one is required, throws
   * IllegalStateException whose message names the field.
   */
  public V2RecommendInsertAdHolder_ViewBinding(V2RecommendInsertAdHolder target, View source) {
    this.target = target;

    target.adImageView = Utils.findRequiredViewAsType(source, R.id.main_recommend_insert_ad, "field 'adImageView'", ImageView.class);
    target.shieldLayout = Utils.findRequiredView(source, R.id.main_recommend_shield, "field 'shieldLayout'");
    target.shieldIcon = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_icon, "field 'shieldIcon'", ImageView.class);
    target.tvShieldReason1 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_1, "field 'tvShieldReason1'", TextView.class);
    target.tvShieldReason2 = Utils.findRequiredViewAsType(source, R.id.main_recommend_shield_type_2, "field 'tvShieldReason2'", TextView.class);
  }

  @Override
  public void unbind() {
    V2RecommendInsertAdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.adImageView = null;
    target.shieldLayout = null;
    target.shieldIcon = null;
    target.tvShieldReason1 = null;
    target.tvShieldReason2 = null;
  }
}
