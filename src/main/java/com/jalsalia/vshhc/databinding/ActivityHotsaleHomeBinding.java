/*
 * Abstract data-binding class for the activity_hotsale_home layout: it keeps final references to
 * eleven views of that layout and one bindable HotSaleTodayViewModel. Among those views are an app
 * bar, a collapsing toolbar, a toolbar, three HotSaleTodayCategoryChooseView views and a view
 * pager. The factory methods follow one path: inflate and bind without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that call inflateInternal or bind with
 * R.layout.activity_hotsale_home. A subclass implements setViewModel, and getViewModel returns
 * whatever that setter last stored.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.HotSaleTodayCategoryChooseView;
import com.jalsalia.vshhc.sale.view.HotSaleTodayNavigationView;
import com.jalsalia.vshhc.sale.view.HotSaleTodayViewPager;
import com.jalsalia.vshhc.sale.viewmodel.HotSaleTodayViewModel;

public abstract class ActivityHotsaleHomeBinding extends ViewDataBinding {
  @NonNull
  public final CartFloatView cartFlowView;

  /**
   * Typed only as View, like hotsaleTodayCategoryChoose3Alpha, so callers get no view-specific
   * methods without a cast.
   */
  @NonNull
  public final View gotoTopView;

  @NonNull
  public final AppBarLayout hotsaleTodayAppBar;

  @NonNull
  public final HotSaleTodayCategoryChooseView hotsaleTodayCategoryChoose1;

  @NonNull
  public final HotSaleTodayCategoryChooseView hotsaleTodayCategoryChoose2;

  @NonNull
  public final HotSaleTodayCategoryChooseView hotsaleTodayCategoryChoose3;

  @NonNull
  public final View hotsaleTodayCategoryChoose3Alpha;

  @NonNull
  public final HotSaleTodayViewPager hotsaleTodayGoodsViewpager;

  @NonNull
  public final HotSaleTodayNavigationView hotsaleTodayHeaderNav;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Set only through the subclass's setViewModel; it stays null until then.
   */
  @Bindable
  protected HotSaleTodayViewModel mViewModel;

  /**
   * Views come already resolved and go into final fields once; _localFieldCount is passed straight
   * to the base class as the number of observed objects.
   */
  protected ActivityHotsaleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartFloatView cartFlowView, View gotoTopView, AppBarLayout hotsaleTodayAppBar,
      HotSaleTodayCategoryChooseView hotsaleTodayCategoryChoose1,
      HotSaleTodayCategoryChooseView hotsaleTodayCategoryChoose2,
      HotSaleTodayCategoryChooseView hotsaleTodayCategoryChoose3,
      View hotsaleTodayCategoryChoose3Alpha, HotSaleTodayViewPager hotsaleTodayGoodsViewpager,
      HotSaleTodayNavigationView hotsaleTodayHeaderNav, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartFlowView = cartFlowView;
    this.gotoTopView = gotoTopView;
    this.hotsaleTodayAppBar = hotsaleTodayAppBar;
    this.hotsaleTodayCategoryChoose1 = hotsaleTodayCategoryChoose1;
    this.hotsaleTodayCategoryChoose2 = hotsaleTodayCategoryChoose2;
    this.hotsaleTodayCategoryChoose3 = hotsaleTodayCategoryChoose3;
    this.hotsaleTodayCategoryChoose3Alpha = hotsaleTodayCategoryChoose3Alpha;
    this.hotsaleTodayGoodsViewpager = hotsaleTodayGoodsViewpager;
    this.hotsaleTodayHeaderNav = hotsaleTodayHeaderNav;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable HotSaleTodayViewModel viewModel);

  @Nullable
  public HotSaleTodayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHotsaleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotsaleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotsaleHomeBinding>inflateInternal(inflater, R.layout.activity_hotsale_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotsaleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotsaleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityHotsaleHomeBinding>inflateInternal(inflater, R.layout.activity_hotsale_home, null, false, component);
  }

  public static ActivityHotsaleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotsaleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view tree already inflated from activity_hotsale_home; the result is cast to
    // this type.
    return (ActivityHotsaleHomeBinding)bind(component, view, R.layout.activity_hotsale_home);
  }
}
