/*
 * Binds a RankingMainItemView's image and its four text fields (tvPrice, tvOldPrice, tvQi,
 * tvBrand) to views found by resource id. findRequiredViewAsType throws if any id is absent or has
 * the wrong type. unbind releases the fields and throws if called twice.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class RankingMainItemView_ViewBinding implements Unbinder {
  private RankingMainItemView target;

  public RankingMainItemView_ViewBinding(RankingMainItemView target) {
    // Uses the item view as the lookup root.
    this(target, target);
  }

  public RankingMainItemView_ViewBinding(RankingMainItemView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ranking_main_card_img, "field 'ivAvatar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.ranking_main_card_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.ranking_main_card_price_old, "field 'tvOldPrice'", TextView.class);
    target.tvQi = Utils.findRequiredViewAsType(source, R.id.ranking_main_card_qi, "field 'tvQi'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.ranking_main_card_brand, "field 'tvBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingMainItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes this the one-shot guard for later calls.
    this.target = null;

    target.ivAvatar = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvQi = null;
    target.tvBrand = null;
  }
}
