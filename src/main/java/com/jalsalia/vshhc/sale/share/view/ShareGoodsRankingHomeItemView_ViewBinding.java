/*
 * Binds the five parts of one ShareGoodsRankingHomeItemView: two ImageViews (ivAvater, ivPosition)
 * and three TextViews (tvName, tvPrice, tvQi), each found by id under the source view.
 * Construction assigns all five or throws at the first one missing; unbind clears the target
 * reference first and then every field, so the item view no longer holds its children through
 * these fields.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsRankingHomeItemView_ViewBinding implements Unbinder {
  private ShareGoodsRankingHomeItemView target;

  public ShareGoodsRankingHomeItemView_ViewBinding(ShareGoodsRankingHomeItemView target) {
    // Used when the item view is its own root, so its children are searched inside it.
    this(target, target);
  }

  public ShareGoodsRankingHomeItemView_ViewBinding(ShareGoodsRankingHomeItemView target,
      View source) {
    this.target = target;

    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.item_goods_ranking_avater_ic, "field 'ivAvater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_goods_ranking_name, "field 'tvName'", TextView.class);
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.item_goods_ranking_icon_ranking, "field 'ivPosition'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_ranking_price, "field 'tvPrice'", TextView.class);
    target.tvQi = Utils.findRequiredViewAsType(source, R.id.item_goods_ranking_qi, "field 'tvQi'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareGoodsRankingHomeItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.tvName = null;
    target.ivPosition = null;
    target.tvPrice = null;
    target.tvQi = null;
  }
}
