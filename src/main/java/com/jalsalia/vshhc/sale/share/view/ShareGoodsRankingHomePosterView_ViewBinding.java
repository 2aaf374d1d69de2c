/*
 * Binds a ShareGoodsRankingHomePosterView: one ImageView for ivQrcode plus three
 * ShareGoodsRankingHomeItemView entries, all found by id in the source view. It shares the ranking
 * ids with the home card binding and adds the poster qrcode id, and unbind undoes the four
 * assignments once.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsRankingHomePosterView_ViewBinding implements Unbinder {
  private ShareGoodsRankingHomePosterView target;

  public ShareGoodsRankingHomePosterView_ViewBinding(ShareGoodsRankingHomePosterView target) {
    this(target, target);
  }

  public ShareGoodsRankingHomePosterView_ViewBinding(ShareGoodsRankingHomePosterView target,
      View source) {
    // The target is kept so unbind can reach the fields; it is the binding's only state.
    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_poster_qrcode, "field 'ivQrcode'", ImageView.class);
    target.cartItem1 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_1, "field 'cartItem1'", ShareGoodsRankingHomeItemView.class);
    target.cartItem2 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_2, "field 'cartItem2'", ShareGoodsRankingHomeItemView.class);
    target.cartItem3 = Utils.findRequiredViewAsType(source, R.id.share_goods_ranking_3, "field 'cartItem3'", ShareGoodsRankingHomeItemView.class);
  }

  @Override
  public void unbind() {
    ShareGoodsRankingHomePosterView target = this.target;
    // Guards against a double unbind, since the fields were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.cartItem1 = null;
    target.cartItem2 = null;
    target.cartItem3 = null;
  }
}
