/*
 * Binds the group goods card's title, goods image, three brand icons and background to
 * GroupGoodsMainView fields, and clears them in unbind.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GroupGoodsMainView_ViewBinding implements Unbinder {
  private GroupGoodsMainView target;

  public GroupGoodsMainView_ViewBinding(GroupGoodsMainView target) {
    this(target, target);
  }

  /**
   * The three brand icons are separate fields with separate ids, so the layout must contain all
   * three; a missing one throws at construction.
   */
  public GroupGoodsMainView_ViewBinding(GroupGoodsMainView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.group_goods_main_title, "field 'tvTitle'", TextView.class);
    // ivGoods is checked as RoundImageView, a type from this package, not a plain ImageView.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.group_goods_main_goods_img, "field 'ivGoods'", RoundImageView.class);
    target.ivBrand_1 = Utils.findRequiredViewAsType(source, R.id.group_goods_main_brand_1, "field 'ivBrand_1'", ImageView.class);
    target.ivBrand_2 = Utils.findRequiredViewAsType(source, R.id.group_goods_main_brand_2, "field 'ivBrand_2'", ImageView.class);
    target.ivBrand_3 = Utils.findRequiredViewAsType(source, R.id.group_goods_main_brand_3, "field 'ivBrand_3'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.group_goods_main_bg_image, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupGoodsMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // unbind clears the six fields in the order they were bound; a second call throws
    // IllegalStateException.
    target.tvTitle = null;
    target.ivGoods = null;
    target.ivBrand_1 = null;
    target.ivBrand_2 = null;
    target.ivBrand_3 = null;
    target.ivBg = null;
  }
}
