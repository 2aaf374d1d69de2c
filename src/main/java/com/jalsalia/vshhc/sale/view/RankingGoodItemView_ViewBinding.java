/*
 * Binds a RankingGoodItemView's avatar image, position text and name text to its fields by
 * resource id, with no click handling; unbind nulls them and may run only once.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class RankingGoodItemView_ViewBinding implements Unbinder {
  private RankingGoodItemView target;

  public RankingGoodItemView_ViewBinding(RankingGoodItemView target) {
    // The item view itself is searched for the three ids.
    this(target, target);
  }

  public RankingGoodItemView_ViewBinding(RankingGoodItemView target, View source) {
    this.target = target;

    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.item_ranking_goods_avatar_ic, "field 'ivAvater'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.item_ranking_goods_position, "field 'tvPosition'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_ranking_goods_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingGoodItemView target = this.target;
    // Fails on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.tvPosition = null;
    target.tvName = null;
  }
}
