/*
 * Declares the abstract data binding for the activity_cps_goods_list layout: the ten views the
 * activity reaches directly, the @Bindable view model field, and static inflate and bind
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload in the inherited bind, always with R.layout.activity_cps_goods_list, so the object
 * returned is the binding made for that layout. setViewModel is abstract; its implementation
 * stores mViewModel, which getViewModel returns unchanged.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.adview.MainBannerView;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.CpsGoodsListNavigationView;
import com.jalsalia.vshhc.sale.view.CpsGoodsListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel;

public abstract class ActivityCpsGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final CartFloatView cartFlowView;

  @NonNull
  public final AppBarLayout cpsGoodsListAppBar;

  @NonNull
  public final CpsGoodsListView cpsGoodsListGoodsList;

  @NonNull
  public final ImageView cpsGoodsListHeaderAd;

  @NonNull
  public final MainBannerView cpsGoodsListHeaderBanner;

  @NonNull
  public final CpsGoodsListNavigationView cpsGoodsListNavigation;

  @NonNull
  public final CpsGoodsListNavigationView cpsGoodsListNavigation2;

  @NonNull
  public final FilterView pagerStrip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Written by the subclass's setViewModel; stays null until a view model is set, and reading it
   * never triggers a rebind.
   */
  @Bindable
  protected CpsGoodsListViewModel mViewModel;

  /**
   * Receives each view already cast from the layout's bindings array by the subclass constructor;
   * _localFieldCount is the number of observable slots the binding can register for change
   * tracking.
   */
  protected ActivityCpsGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartFloatView cartFlowView, AppBarLayout cpsGoodsListAppBar,
      CpsGoodsListView cpsGoodsListGoodsList, ImageView cpsGoodsListHeaderAd,
      MainBannerView cpsGoodsListHeaderBanner, CpsGoodsListNavigationView cpsGoodsListNavigation,
      CpsGoodsListNavigationView cpsGoodsListNavigation2, FilterView pagerStrip, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartFlowView = cartFlowView;
    this.cpsGoodsListAppBar = cpsGoodsListAppBar;
    this.cpsGoodsListGoodsList = cpsGoodsListGoodsList;
    this.cpsGoodsListHeaderAd = cpsGoodsListHeaderAd;
    this.cpsGoodsListHeaderBanner = cpsGoodsListHeaderBanner;
    this.cpsGoodsListNavigation = cpsGoodsListNavigation;
    this.cpsGoodsListNavigation2 = cpsGoodsListNavigation2;
    this.pagerStrip = pagerStrip;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable CpsGoodsListViewModel viewModel);

  @Nullable
  public CpsGoodsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCpsGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that uses the default binding component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCpsGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here: inflateInternal inflates R.layout.activity_cps_goods_list and
    // returns the binding attached to its root view.
    return ViewDataBinding.<ActivityCpsGoodsListBinding>inflateInternal(inflater, R.layout.activity_cps_goods_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCpsGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCpsGoodsListBinding>inflateInternal(inflater, R.layout.activity_cps_goods_list, null, false, component);
  }

  public static ActivityCpsGoodsListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCpsGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: bind looks up the binding for
    // R.layout.activity_cps_goods_list, which is a subclass of this type.
    return (ActivityCpsGoodsListBinding)bind(component, view, R.layout.activity_cps_goods_list);
  }
}
