/*
 * Binds one ranking card item's goods image, brand image, price, qi text and two untyped margin
 * views from inside the item view, and nulls them on unbind.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsRankingCardItemView_ViewBinding implements Unbinder {
  private ShareGoodsRankingCardItemView target;

  public ShareGoodsRankingCardItemView_ViewBinding(ShareGoodsRankingCardItemView target) {
    this(target, target);
  }

  public ShareGoodsRankingCardItemView_ViewBinding(ShareGoodsRankingCardItemView target,
      View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_img, "field 'goodsImg'", ImageView.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_brand, "field 'brandImg'", ImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_price, "field 'goodsPrice'", TextView.class);
    // The list and detail bindings take qi as a plain View, but here tvQi must be a TextView or
    // the type check throws.
    target.tvQi = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_qi, "field 'tvQi'", TextView.class);
    // margin_1 and margin_2 are plain Views, so only their ids must exist in the item's layout.
    target.margin_1 = Utils.findRequiredView(source, R.id.share_goods_ranking_margin_1, "field 'margin_1'");
    target.margin_2 = Utils.findRequiredView(source, R.id.share_goods_ranking_margin_2, "field 'margin_2'");
  }

  @Override
  public void unbind() {
    ShareGoodsRankingCardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of running again.
    this.target = null;

    target.goodsImg = null;
    target.brandImg = null;
    target.goodsPrice = null;
    target.tvQi = null;
    target.margin_1 = null;
    target.margin_2 = null;
  }
}
