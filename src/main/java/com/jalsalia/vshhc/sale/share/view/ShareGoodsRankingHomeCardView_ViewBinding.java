/*
 * Fills the three item fields of a ShareGoodsRankingHomeCardView with
 * ShareGoodsRankingHomeItemView children found by id, and clears them on unbind. It uses the same
 * three ranking ids as the ranking card binding, but casts the children to the home item type.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsRankingHomeCardView_ViewBinding implements Unbinder {
  private ShareGoodsRankingHomeCardView target;

  public ShareGoodsRankingHomeCardView_ViewBinding(ShareGoodsRankingHomeCardView target) {
    this(target, target);
  }

  public ShareGoodsRankingHomeCardView_ViewBinding(ShareGoodsRankingHomeCardView target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type at that id, makes Butter Knife throw, and the quoted
    // text names the field in that error.
    target.cartItem1 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_1, "field 'cartItem1'", ShareGoodsRankingHomeItemView.class);
    target.cartItem2 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_2, "field 'cartItem2'", ShareGoodsRankingHomeItemView.class);
    target.cartItem3 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_3, "field 'cartItem3'", ShareGoodsRankingHomeItemView.class);
  }

  @Override
  public void unbind() {
    ShareGoodsRankingHomeCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartItem1 = null;
    target.cartItem2 = null;
    target.cartItem3 = null;
  }
}
