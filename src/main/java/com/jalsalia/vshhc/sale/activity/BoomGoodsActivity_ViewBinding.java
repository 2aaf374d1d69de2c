/*
 * Binds the toolbar, navigation, app bar, pager and three category choose views of
 * BoomGoodsActivity to layout ids. It also sends clicks on the category overlay and on the
 * go-to-top view to the activity's handlers. The two clickable views are stored both on the
 * activity and in this class's private fields. Unbind first nulls every activity field and then
 * uses the private copies to detach the listeners.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.BoomGoodsCategoryChooseView;
import com.jalsalia.vshhc.sale.view.BoomGoodsNavigationView;
import com.jalsalia.vshhc.sale.view.BoomGoodsViewPager;

public class BoomGoodsActivity_ViewBinding implements Unbinder {
  private BoomGoodsActivity target;

  /**
   * Kept here as well as on the activity so unbind can still reach the view to remove its click
   * listener after the activity's field has been nulled.
   */
  private View categoryAlphaView;

  private View gotoTopView;

  public BoomGoodsActivity_ViewBinding(BoomGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoomGoodsActivity_ViewBinding(final BoomGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.boom_goods_header_nav, "field 'navigationView'", BoomGoodsNavigationView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.boom_goods_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.boom_goods_goods_viewpager, "field 'viewPager'", BoomGoodsViewPager.class);
    target.categoryChooseView_1 = Utils.findRequiredViewAsType(source, R.id.boom_goods_category_choose_1, "field 'categoryChooseView_1'", BoomGoodsCategoryChooseView.class);
    target.categoryChooseView_2 = Utils.findRequiredViewAsType(source, R.id.boom_goods_category_choose_2, "field 'categoryChooseView_2'", BoomGoodsCategoryChooseView.class);
    target.categoryChooseView_3 = Utils.findRequiredViewAsType(source, R.id.boom_goods_category_choose_3, "field 'categoryChooseView_3'", BoomGoodsCategoryChooseView.class);
    // The same view fills both the activity field and the private field; the message names both
    // the field and the handler so a missing id points to the failing binding.
    view = Utils.findRequiredView(source, R.id.boom_goods_category_choose_3_alpha, "field 'categoryAlpha' and method 'onClickCategoryAlpha'");
    target.categoryAlpha = view;
    categoryAlphaView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind replaces the listener; DebouncingOnClickListener drops further clicks until it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategoryAlpha();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_top_view, "field 'gotoTopView' and method 'OnClickGotoTopView'");
    target.gotoTopView = view;
    gotoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGotoTopView();
      }
    });
  }

  @Override
  public void unbind() {
    BoomGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the exception above
    // rather than nulling fields twice.
    this.target = null;

    target.toolbar = null;
    target.navigationView = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.categoryChooseView_1 = null;
    target.categoryChooseView_2 = null;
    target.categoryChooseView_3 = null;
    target.categoryAlpha = null;
    target.gotoTopView = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the view
    // tree no longer refers to it.
    categoryAlphaView.setOnClickListener(null);
    categoryAlphaView = null;
    gotoTopView.setOnClickListener(null);
    gotoTopView = null;
  }
}
