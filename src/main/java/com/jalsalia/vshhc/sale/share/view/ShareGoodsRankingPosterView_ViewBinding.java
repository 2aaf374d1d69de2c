/*
 * Binds a ShareGoodsRankingPosterView to five children found by id: ivQrcode, the tvTitle
 * TextView, and three ShareGoodsRankingCardItemView entries. It reuses the ranking ids and item
 * type of the ranking card binding, adding the poster's qrcode and title views, and unbind nulls
 * all five fields once.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsRankingPosterView_ViewBinding implements Unbinder {
  private ShareGoodsRankingPosterView target;

  public ShareGoodsRankingPosterView_ViewBinding(ShareGoodsRankingPosterView target) {
    // Passing the target twice makes the target's own subtree the place the ids are looked up.
    this(target, target);
  }

  public ShareGoodsRankingPosterView_ViewBinding(ShareGoodsRankingPosterView target, View source) {
    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_poster_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_poster_title, "field 'tvTitle'", TextView.class);
    target.cartItem1 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_1, "field 'cartItem1'", ShareGoodsRankingCardItemView.class);
    target.cartItem2 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_2, "field 'cartItem2'", ShareGoodsRankingCardItemView.class);
    target.cartItem3 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_3, "field 'cartItem3'", ShareGoodsRankingCardItemView.class);
  }

  @Override
  public void unbind() {
    ShareGoodsRankingPosterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind throws instead of nulling
    // again.
    this.target = null;

    target.ivQrcode = null;
    target.tvTitle = null;
    target.cartItem1 = null;
    target.cartItem2 = null;
    target.cartItem3 = null;
  }
}
