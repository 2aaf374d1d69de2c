/*
 * Binds V2GroupGoodsHolder's group goods view plus its shield layout, icon and two reason texts
 * from the item view by ID, and unbind() nulls them. It uses main_group_goods_* IDs rather than
 * the main_recommend_* ones, so it needs its own layout.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.GroupGoodsMainView;

public class V2GroupGoodsHolder_ViewBinding implements Unbinder {
  private V2GroupGoodsHolder target;

  /**
   * Each lookup throws IllegalStateException naming the field if the ID is missing or the view is
   * of the wrong class.
   */
  public V2GroupGoodsHolder_ViewBinding(V2GroupGoodsHolder target, View source) {
    this.target = target;

    target.groupGoodsMainView = Utils.findRequiredViewAsType(source, R.id.main_group_goods_view_content, "field 'groupGoodsMainView'", GroupGoodsMainView.class);
    target.shieldLayout = Utils.findRequiredView(source, R.id.main_group_goods_shield, "field 'shieldLayout'");
    target.shieldIcon = Utils.findRequiredViewAsType(source, R.id.main_group_goods_shield_icon, "field 'shieldIcon'", ImageView.class);
    target.tvShieldReason1 = Utils.findRequiredViewAsType(source, R.id.main_group_goods_shield_type_1, "field 'tvShieldReason1'", TextView.class);
    target.tvShieldReason2 = Utils.findRequiredViewAsType(source, R.id.main_group_goods_shield_type_2, "field 'tvShieldReason2'", TextView.class);
  }

  @Override
  public void unbind() {
    V2GroupGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws at the check above, because target is now null.
    this.target = null;

    target.groupGoodsMainView = null;
    target.shieldLayout = null;
    target.shieldIcon = null;
    target.tvShieldReason1 = null;
    target.tvShieldReason2 = null;
  }
}
