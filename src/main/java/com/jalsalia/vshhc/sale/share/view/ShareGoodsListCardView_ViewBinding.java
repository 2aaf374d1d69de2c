/*
 * Binds three goods-list card items, found by numbered ids inside the card, to cartItem1 through
 * cartItem3, and clears them on unbind.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsListCardView_ViewBinding implements Unbinder {
  private ShareGoodsListCardView target;

  public ShareGoodsListCardView_ViewBinding(ShareGoodsListCardView target) {
    this(target, target);
  }

  public ShareGoodsListCardView_ViewBinding(ShareGoodsListCardView target, View source) {
    this.target = target;

    // Each lookup requires the view to be a ShareGoodsListCardItemView; a plain layout with this
    // id throws IllegalStateException.
    target.cartItem1 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_1, "field 'cartItem1'", ShareGoodsListCardItemView.class);
    target.cartItem2 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_2, "field 'cartItem2'", ShareGoodsListCardItemView.class);
    target.cartItem3 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_3, "field 'cartItem3'", ShareGoodsListCardItemView.class);
  }

  @Override
  public void unbind() {
    ShareGoodsListCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line any further unbind call throws, because the target check above sees null.
    this.target = null;

    target.cartItem1 = null;
    target.cartItem2 = null;
    target.cartItem3 = null;
  }
}
