/*
 * Binds six view fields of GroupGoodsListActivity to layout ids: the scrollable layout, filter
 * strip, go-to-top view, goods list and two recommend-brand views. It also routes clicks on a
 * separate go-to-top layout view to onClickGotoTop. That clickable layout has no activity field
 * and is kept privately, so unbind nulls the six fields and then detaches its listener through the
 * private reference.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.ChooseViewStrip;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.sale.view.GoodsListScrollTopView;
import com.jalsalia.vshhc.sale.view.RecommendBrandView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;

public class GroupGoodsListActivity_ViewBinding implements Unbinder {
  private GroupGoodsListActivity target;

  /**
   * Held only here because the activity has no field for this layout view; unbind needs it to
   * remove the click listener.
   */
  private View gotoTopLayoutView;

  public GroupGoodsListActivity_ViewBinding(GroupGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupGoodsListActivity_ViewBinding(final GroupGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.product_list_scrollableLayout, "field 'mScrollLayout'", ScrollableLayout.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'tabStrip'", ChooseViewStrip.class);
    // The gotoTopView field comes from product_goto_top_view, while clicks are taken on the
    // distinct goto_top_layout view bound further down.
    target.gotoTopView = Utils.findRequiredViewAsType(source, R.id.product_goto_top_view, "field 'gotoTopView'", GoodsListScrollTopView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.aslv_product_list, "field 'mRecyclerView'", V2GoodsListView.class);
    target.mRecommendBrandView_1 = Utils.findRequiredViewAsType(source, R.id.product_list_recommend_vetical, "field 'mRecommendBrandView_1'", RecommendBrandView.class);
    // Both recommend fields use RecommendBrandView but separate ids, so each holds its own view.
    target.mRecommendBrandView_2 = Utils.findRequiredViewAsType(source, R.id.product_list_recommend_horizontal, "field 'mRecommendBrandView_2'", RecommendBrandView.class);
    // The message names only the handler since no field is filled; a missing goto_top_layout id
    // still makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.goto_top_layout, "method 'onClickGotoTop'");
    gotoTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoTop();
      }
    });
  }

  @Override
  public void unbind() {
    GroupGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollLayout = null;
    target.tabStrip = null;
    target.gotoTopView = null;
    target.mRecyclerView = null;
    target.mRecommendBrandView_1 = null;
    target.mRecommendBrandView_2 = null;

    // Removing the listener releases the anonymous class that captured the activity before the
    // reference itself is cleared.
    gotoTopLayoutView.setOnClickListener(null);
    gotoTopLayoutView = null;
  }
}
