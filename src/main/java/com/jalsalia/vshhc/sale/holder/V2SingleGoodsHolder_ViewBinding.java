/*
 * Binds the eleven views of a single-goods item onto the holder's fields, finding each by id
 * inside the item view the caller passes, and nulls them all on unbind. Only the two-argument
 * constructor exists, so the source view must be supplied, and the holder's fields stay null until
 * it runs.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.RoundImageView;

public class V2SingleGoodsHolder_ViewBinding implements Unbinder {
  private V2SingleGoodsHolder target;

  public V2SingleGoodsHolder_ViewBinding(V2SingleGoodsHolder target, View source) {
    this.target = target;

    // Each typed lookup checks the found view against the class given last and throws
    // IllegalStateException on a missing id or a wrong class; the quoted field string only labels
    // that error.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.main_single_goods_buy, "field 'btnBuy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.main_single_goods_price, "field 'tvPrice'", TextView.class);
    target.tvPricePoint = Utils.findRequiredViewAsType(source, R.id.main_single_goods_price_point, "field 'tvPricePoint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_single_goods_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.main_single_goods_desc, "field 'tvDesc'", TextView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.main_single_goods_label, "field 'ivLabel'", ImageView.class);
    // ivGoods must be a RoundImageView, not merely an ImageView, or binding fails here.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.main_single_goods_img, "field 'ivGoods'", RoundImageView.class);
    // layoutDiscount and pmsLayout have no type check, so only their ids have to exist.
    target.layoutDiscount = Utils.findRequiredView(source, R.id.main_single_goods_bottom_layout_discount, "field 'layoutDiscount'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.main_single_goods_discount, "field 'tvDiscount'", TextView.class);
    target.pmsLayout = Utils.findRequiredView(source, R.id.main_single_goods_pms_layout, "field 'pmsLayout'");
    target.tvPms = Utils.findRequiredViewAsType(source, R.id.main_single_goods_pms_text, "field 'tvPms'", TextView.class);
  }

  @Override
  public void unbind() {
    V2SingleGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuy = null;
    target.tvPrice = null;
    target.tvPricePoint = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivLabel = null;
    target.ivGoods = null;
    target.layoutDiscount = null;
    target.tvDiscount = null;
    target.pmsLayout = null;
    target.tvPms = null;
  }
}
