/*
 * Wires the brand-info section's child views into the fields of a GoodsDetailBrandInfoView and
 * releases them again. The constructor looks up each view by id under a root view, checks its type
 * and stores it on the target; unbind then clears the same fields. Construct once after the layout
 * exists, and call unbind at most once.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GoodsDetailBrandInfoView_ViewBinding implements Unbinder {
  private GoodsDetailBrandInfoView target;

  /**
   * Uses the target itself as the root to search, so its own layout must already hold every id
   * below.
   */
  public GoodsDetailBrandInfoView_ViewBinding(GoodsDetailBrandInfoView target) {
    this(target, target);
  }

  public GoodsDetailBrandInfoView_ViewBinding(GoodsDetailBrandInfoView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout change that drops or retypes one of these views breaks
    // construction.
    target.mBrandImageIv = Utils.findRequiredViewAsType(source, R.id.detail_brand_icon_img, "field 'mBrandImageIv'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.detail_brand_bg, "field 'mIvBg'", ImageView.class);
    target.mRecommendBrandView = Utils.findRequiredViewAsType(source, R.id.brand_recommend_view, "field 'mRecommendBrandView'", DetailBrandRecommendScrollView.class);
    target.mBrandGoodsTitle = Utils.findRequiredViewAsType(source, R.id.detail_brand_title, "field 'mBrandGoodsTitle'", TextView.class);
    target.mBrandInfoNameTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mBrandInfoNameTv'", TextView.class);
    target.mBrandInfoContentTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_content, "field 'mBrandInfoContentTv'", TextView.class);
    target.mFoucsCountTv = Utils.findRequiredViewAsType(source, R.id.focus_count_tv, "field 'mFoucsCountTv'", TextView.class);
    target.mBgGray = Utils.findRequiredViewAsType(source, R.id.detail_brand_bg_gray, "field 'mBgGray'", ImageView.class);
    target.mFavLayout = Utils.findRequiredView(source, R.id.fav_layout, "field 'mFavLayout'");
    target.mFavBrandIv = Utils.findRequiredViewAsType(source, R.id.fav_iv, "field 'mFavBrandIv'", ImageView.class);
    target.mBtnBrandDetail = Utils.findRequiredView(source, R.id.detail_brand_detail, "field 'mBtnBrandDetail'");
  }

  @Override
  public void unbind() {
    GoodsDetailBrandInfoView target = this.target;
    // A second unbind call lands here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandImageIv = null;
    target.mIvBg = null;
    target.mRecommendBrandView = null;
    target.mBrandGoodsTitle = null;
    target.mBrandInfoNameTv = null;
    target.mBrandInfoContentTv = null;
    target.mFoucsCountTv = null;
    target.mBgGray = null;
    target.mFavLayout = null;
    target.mFavBrandIv = null;
    target.mBtnBrandDetail = null;
  }
}
