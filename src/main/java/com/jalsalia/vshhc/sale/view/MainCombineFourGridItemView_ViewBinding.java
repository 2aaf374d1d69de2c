/*
 * Fills nine view fields of a MainCombineFourGridItemView from ids in the given source and clears
 * them on unbind. The fields are the background and title images, left and right goods images with
 * their captions, two subtitle texts and a goods layout. No click handling is set up, so the
 * binding holds only the target reference.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class MainCombineFourGridItemView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeated call.
   */
  private MainCombineFourGridItemView target;

  public MainCombineFourGridItemView_ViewBinding(MainCombineFourGridItemView target) {
    this(target, target);
  }

  public MainCombineFourGridItemView_ViewBinding(MainCombineFourGridItemView target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing, so any layout used for this view must contain all
    // nine ids.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.main_combine_four_item_bg, "field 'ivBg'", ImageView.class);
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.main_combine_four_item_main_title_img, "field 'ivMainTitle'", ImageView.class);
    target.ivGoodsLeft = Utils.findRequiredViewAsType(source, R.id.main_combine_four_item_goods_left, "field 'ivGoodsLeft'", ImageView.class);
    target.ivGoodsRight = Utils.findRequiredViewAsType(source, R.id.main_combine_four_item_goods_right, "field 'ivGoodsRight'", ImageView.class);
    target.tvGoodsTextLeft = Utils.findRequiredViewAsType(source, R.id.main_combine_four_item_goods_text_left, "field 'tvGoodsTextLeft'", TextView.class);
    target.tvGoodsTextRight = Utils.findRequiredViewAsType(source, R.id.main_combine_four_item_goods_text_right, "field 'tvGoodsTextRight'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.main_combine_four_item_main_subtitle_tv, "field 'tvSubTitle'", TextView.class);
    target.tvSubTitlePms = Utils.findRequiredViewAsType(source, R.id.main_combine_four_item_main_subtitle_pms, "field 'tvSubTitlePms'", TextView.class);
    // goodsLayout is bound as a plain View, unlike the typed lookups above it.
    target.goodsLayout = Utils.findRequiredView(source, R.id.main_combine_four_item_goods_layout, "field 'goodsLayout'");
  }

  @Override
  public void unbind() {
    MainCombineFourGridItemView target = this.target;
    // A second unbind finds null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivMainTitle = null;
    target.ivGoodsLeft = null;
    target.ivGoodsRight = null;
    target.tvGoodsTextLeft = null;
    target.tvGoodsTextRight = null;
    target.tvSubTitle = null;
    target.tvSubTitlePms = null;
    target.goodsLayout = null;
  }
}
