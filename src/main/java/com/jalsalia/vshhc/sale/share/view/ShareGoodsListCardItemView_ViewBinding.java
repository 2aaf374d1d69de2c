/*
 * Binds the image, price, label, layout and untyped qi view of one goods-list card item, finding
 * them inside the item view, and nulls them on unbind.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsListCardItemView_ViewBinding implements Unbinder {
  private ShareGoodsListCardItemView target;

  public ShareGoodsListCardItemView_ViewBinding(ShareGoodsListCardItemView target) {
    // Passing the item as its own source confines the lookups to its subtree. Several items that
    // share the same child ids, as in ShareGoodsListCardView, therefore each find their own
    // children.
    this(target, target);
  }

  public ShareGoodsListCardItemView_ViewBinding(ShareGoodsListCardItemView target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.share_goods_list_img, "field 'goodsImg'", ImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.share_goods_list_price, "field 'goodsPrice'", TextView.class);
    target.tvQi = Utils.findRequiredView(source, R.id.share_goods_list_qi, "field 'tvQi'");
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.share_goods_list_label, "field 'tvLabel'", TextView.class);
    // tvLayout must be a LinearLayout; a ViewGroup of another class with this id throws
    // IllegalStateException.
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.share_goods_list_layout, "field 'tvLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareGoodsListCardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsPrice = null;
    target.tvQi = null;
    target.tvLabel = null;
    target.tvLayout = null;
  }
}
