/*
 * Binds the recommend page view and its list layout to GoodsDetailRecommendNearbyView, and unbind
 * sets both fields back to null. No listeners are involved.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GoodsDetailRecommendNearbyView_ViewBinding implements Unbinder {
  private GoodsDetailRecommendNearbyView target;

  public GoodsDetailRecommendNearbyView_ViewBinding(GoodsDetailRecommendNearbyView target) {
    this(target, target);
  }

  public GoodsDetailRecommendNearbyView_ViewBinding(GoodsDetailRecommendNearbyView target,
      View source) {
    this.target = target;

    // The page view must be a GoodsDetailRecommendNearybyPageView or a subclass, or the
    // constructor throws; the list layout gets no type check.
    target.mRecommendPageView = Utils.findRequiredViewAsType(source, R.id.detail_recommend_page_view, "field 'mRecommendPageView'", GoodsDetailRecommendNearybyPageView.class);
    target.mRecommendListLayout = Utils.findRequiredView(source, R.id.recommend_list_layout, "field 'mRecommendListLayout'");
  }

  @Override
  public void unbind() {
    GoodsDetailRecommendNearbyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendPageView = null;
    target.mRecommendListLayout = null;
  }
}
