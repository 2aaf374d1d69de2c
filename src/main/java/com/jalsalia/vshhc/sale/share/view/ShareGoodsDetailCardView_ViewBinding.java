/*
 * Binds four child views of the goods-detail card and nulls them on unbind so the card no longer
 * holds them. By default the lookups search inside the card itself.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsDetailCardView_ViewBinding implements Unbinder {
  private ShareGoodsDetailCardView target;

  public ShareGoodsDetailCardView_ViewBinding(ShareGoodsDetailCardView target) {
    this(target, target);
  }

  public ShareGoodsDetailCardView_ViewBinding(ShareGoodsDetailCardView target, View source) {
    this.target = target;

    target.share_goods_detail_img_brand = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_img_brand, "field 'share_goods_detail_img_brand'", ImageView.class);
    target.share_goods_detail_img = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_img, "field 'share_goods_detail_img'", ImageView.class);
    // The field share_goods_detail_detail_price is filled from id share_goods_detail_price.
    // ShareGoodsDetailPosterView_ViewBinding uses the same ids, which causes no clash because each
    // lookup searches only its own source view.
    target.share_goods_detail_detail_price = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_price, "field 'share_goods_detail_detail_price'", TextView.class);
    // Bound as a plain View from the price_qi id, so no class check applies.
    target.share_goods_detail_img_qi = Utils.findRequiredView(source, R.id.share_goods_detail_price_qi, "field 'share_goods_detail_img_qi'");
  }

  @Override
  public void unbind() {
    ShareGoodsDetailCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_goods_detail_img_brand = null;
    target.share_goods_detail_img = null;
    target.share_goods_detail_detail_price = null;
    target.share_goods_detail_img_qi = null;
  }
}
