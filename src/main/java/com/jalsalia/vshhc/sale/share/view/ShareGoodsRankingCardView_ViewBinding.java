/*
 * Looks up three ShareGoodsRankingCardItemView children by id in a source view and writes them
 * into a ShareGoodsRankingCardView's fields; unbind nulls those fields again. The stored target is
 * the only state, so unbind works once per binding.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsRankingCardView_ViewBinding implements Unbinder {
  private ShareGoodsRankingCardView target;

  public ShareGoodsRankingCardView_ViewBinding(ShareGoodsRankingCardView target) {
    // The target itself serves as the view the ids are searched in.
    this(target, target);
  }

  public ShareGoodsRankingCardView_ViewBinding(ShareGoodsRankingCardView target, View source) {
    this.target = target;

    target.cartItem1 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_1, "field 'cartItem1'", ShareGoodsRankingCardItemView.class);
    target.cartItem2 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_2, "field 'cartItem2'", ShareGoodsRankingCardItemView.class);
    target.cartItem3 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_3, "field 'cartItem3'", ShareGoodsRankingCardItemView.class);
  }

  @Override
  public void unbind() {
    ShareGoodsRankingCardView target = this.target;
    // A second unbind finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartItem1 = null;
    target.cartItem2 = null;
    target.cartItem3 = null;
  }
}
