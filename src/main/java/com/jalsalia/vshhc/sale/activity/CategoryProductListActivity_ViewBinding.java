/*
 * Binds seven view fields of CategoryProductListActivity to layout ids: the title bar, subcategory
 * filter strip, category indicator, loading and refresh layouts, product list and go-to-top view.
 * It also hooks four further views to click handlers on the activity. Those four are bound only
 * for their clicks, so the activity has no field for them and this class keeps them privately.
 * Unbind nulls the seven activity fields, then removes each listener and drops the private
 * reference.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.ChooseViewStrip;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.sale.view.CategoryThreeIndicatorView;
import com.jalsalia.vshhc.sale.view.GoodsListScrollTopView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;

public class CategoryProductListActivity_ViewBinding implements Unbinder {
  private CategoryProductListActivity target;

  /**
   * The menu button has no field on the activity, so this reference is the only path unbind has to
   * detach its listener; the same holds for the three views below.
   */
  private View menuButtonView;

  private View titleView;

  private View titleBackView;

  private View arrowView;

  public CategoryProductListActivity_ViewBinding(CategoryProductListActivity target) {
    // Uses the decor view, so it must run after the activity's content view is set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryProductListActivity_ViewBinding(final CategoryProductListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleView'");
    target.chooseViewStrip = Utils.findRequiredViewAsType(source, R.id.subcategory_filter, "field 'chooseViewStrip'", ChooseViewStrip.class);
    target.cateIndicator = Utils.findRequiredViewAsType(source, R.id.category_three_indicator, "field 'cateIndicator'", CategoryThreeIndicatorView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_listview, "field 'mRecyclerView'", V2GoodsListView.class);
    target.gotoTopView = Utils.findRequiredViewAsType(source, R.id.category_goto_top_view, "field 'gotoTopView'", GoodsListScrollTopView.class);
    // The message names only the handler because no field is filled, but a missing btn_header_menu
    // id still makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.btn_header_menu, "method 'onClickMenu'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onClickTitle'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClickTitleBack'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.category_three_indicator_arrow, "method 'onArrwoClickEvent'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; the other three take no argument.
        target.onArrwoClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.chooseViewStrip = null;
    target.cateIndicator = null;
    target.mLoadingLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.gotoTopView = null;

    // Each private view loses its listener, which holds the activity, before its reference is
    // dropped; doing it the other way round would leave nothing to detach from.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
