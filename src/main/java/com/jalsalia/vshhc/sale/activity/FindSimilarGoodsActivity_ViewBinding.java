/*
 * Binds the list, navigation and app bar views of FindSimilarGoodsActivity, and routes clicks on
 * the go-to-top view to OnClickGotoTopView. That view is stored both on the activity and in a
 * private field. Unbind nulls the activity fields first and then uses the private copy to remove
 * the listener.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsListView;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsNavigationView;

public class FindSimilarGoodsActivity_ViewBinding implements Unbinder {
  private FindSimilarGoodsActivity target;

  /**
   * Duplicated here so the listener can still be removed after the activity's gotoTopView field
   * has been set to null.
   */
  private View gotoTopView;

  public FindSimilarGoodsActivity_ViewBinding(FindSimilarGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindSimilarGoodsActivity_ViewBinding(final FindSimilarGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.find_similar_goods_list_view, "field 'recyclerView'", FindSimilarGoodsListView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.find_similar_goods_header_nav, "field 'navigationView'", FindSimilarGoodsNavigationView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.find_similar_goods_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // One lookup fills both the activity field and the private field; the message names both so a
    // missing id identifies this binding.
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
    FindSimilarGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.navigationView = null;
    target.appBarLayout = null;
    target.gotoTopView = null;

    // Detaching the listener drops its captured reference to the activity from the view.
    gotoTopView.setOnClickListener(null);
    gotoTopView = null;
  }
}
