/*
 * Binds the nine views of the goods-detail poster into the poster's fields: a brand image, three
 * numbered images, a name, a price, a QR code and two untyped views. The one-argument constructor
 * passes the poster as both target and source, so the lookups run over the poster's own view tree.
 * Unbind then nulls every field and marks the binding as used.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsDetailPosterView_ViewBinding implements Unbinder {
  private ShareGoodsDetailPosterView target;

  public ShareGoodsDetailPosterView_ViewBinding(ShareGoodsDetailPosterView target) {
    this(target, target);
  }

  public ShareGoodsDetailPosterView_ViewBinding(ShareGoodsDetailPosterView target, View source) {
    this.target = target;

    target.share_goods_detail_img_brand = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_img_brand, "field 'share_goods_detail_img_brand'", ImageView.class);
    // baseline uses findRequiredView, so a view of any class with this id passes; only a missing
    // id throws.
    target.baseline = Utils.findRequiredView(source, R.id.share_goods_detail_baseline, "field 'baseline'");
    target.share_goods_detail_name = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_name, "field 'share_goods_detail_name'", TextView.class);
    // The three numbered images come from ids ending in _1, _2 and _3; each is required and each
    // is checked to be an ImageView.
    target.share_goods_detail_img_1 = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_img_1, "field 'share_goods_detail_img_1'", ImageView.class);
    target.share_goods_detail_img_2 = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_img_2, "field 'share_goods_detail_img_2'", ImageView.class);
    target.share_goods_detail_img_3 = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_img_3, "field 'share_goods_detail_img_3'", ImageView.class);
    target.share_goods_detail_price = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_price, "field 'share_goods_detail_price'", TextView.class);
    target.share_goods_detail_qrcode = Utils.findRequiredViewAsType(source, R.id.share_goods_detail_qrcode, "field 'share_goods_detail_qrcode'", ImageView.class);
    target.share_goods_detail_price_qi = Utils.findRequiredView(source, R.id.share_goods_detail_price_qi, "field 'share_goods_detail_price_qi'");
  }

  @Override
  public void unbind() {
    ShareGoodsDetailPosterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading this.target into a local before nulling it lets the field clearing below still reach
    // the poster.
    this.target = null;

    target.share_goods_detail_img_brand = null;
    target.baseline = null;
    target.share_goods_detail_name = null;
    target.share_goods_detail_img_1 = null;
    target.share_goods_detail_img_2 = null;
    target.share_goods_detail_img_3 = null;
    target.share_goods_detail_price = null;
    target.share_goods_detail_qrcode = null;
    target.share_goods_detail_price_qi = null;
  }
}
