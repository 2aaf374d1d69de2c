/*
 * Binds eight view fields of CpsGoodsListActivity to layout ids and nulls them all on unbind. The
 * fields are two navigation views, the app bar, toolbar, header image, banner, filter strip and
 * goods list. No click handlers are set, so this class keeps no private view fields and unbind
 * only clears the activity's fields.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.adview.MainBannerView;
import com.jalsalia.vshhc.sale.view.CpsGoodsListNavigationView;
import com.jalsalia.vshhc.sale.view.CpsGoodsListView;

public class CpsGoodsListActivity_ViewBinding implements Unbinder {
  private CpsGoodsListActivity target;

  public CpsGoodsListActivity_ViewBinding(CpsGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CpsGoodsListActivity_ViewBinding(CpsGoodsListActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.cps_goods_list_navigation, "field 'navigationView'", CpsGoodsListNavigationView.class);
    // Both navigation fields share one view class but use separate ids, so each refers to its own
    // view.
    target.navigationView_2 = Utils.findRequiredViewAsType(source, R.id.cps_goods_list_navigation_2, "field 'navigationView_2'", CpsGoodsListNavigationView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.cps_goods_list_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // findRequiredViewAsType throws if the view under this id is missing or is not a Toolbar,
    // naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.cps_goods_list_header_ad, "field 'ivHeader'", ImageView.class);
    target.adTopBannerView = Utils.findRequiredViewAsType(source, R.id.cps_goods_list_header_banner, "field 'adTopBannerView'", MainBannerView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'tabStrip'", FilterView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.cps_goods_list_goods_list, "field 'listView'", CpsGoodsListView.class);
  }

  @Override
  public void unbind() {
    CpsGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear the fields again.
    this.target = null;

    target.navigationView = null;
    target.navigationView_2 = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.ivHeader = null;
    target.adTopBannerView = null;
    target.tabStrip = null;
    target.listView = null;
  }
}
