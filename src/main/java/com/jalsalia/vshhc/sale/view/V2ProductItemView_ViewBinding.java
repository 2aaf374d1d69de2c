/*
 * Binds the ranking, reward and tag views of a V2ProductItemView to its fields by resource id,
 * with no click listeners. Two containers, mRankingView and mRewardLayout, are kept as plain View,
 * while mTagLayout must be a GoodsTagTextLayout. unbind nulls all six fields and throws if called
 * a second time.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class V2ProductItemView_ViewBinding implements Unbinder {
  private V2ProductItemView target;

  public V2ProductItemView_ViewBinding(V2ProductItemView target) {
    // The item view searches itself for the ids.
    this(target, target);
  }

  public V2ProductItemView_ViewBinding(V2ProductItemView target, View source) {
    this.target = target;

    target.mRankingView = Utils.findRequiredView(source, R.id.product_info_ranking, "field 'mRankingView'");
    target.mRankingTv = Utils.findRequiredViewAsType(source, R.id.product_info_ranking_text, "field 'mRankingTv'", TextView.class);
    target.mRewardLayout = Utils.findRequiredView(source, R.id.cps_reward_layout, "field 'mRewardLayout'");
    target.mRewardRatio = Utils.findRequiredViewAsType(source, R.id.cps_reward_ratio, "field 'mRewardRatio'", TextView.class);
    // The required type is the custom GoodsTagTextLayout, so the layout must declare that class at
    // this id.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.product_info_tag_layout, "field 'mTagLayout'", GoodsTagTextLayout.class);
    target.mTagLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_item_middle_tag_logo, "field 'mTagLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    V2ProductItemView target = this.target;
    // Guards against a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankingView = null;
    target.mRankingTv = null;
    target.mRewardLayout = null;
    target.mRewardRatio = null;
    target.mTagLayout = null;
    target.mTagLogo = null;
  }
}
