/*
 * Holds typed references to twelve views of the activity_boom_goods layout, together with the
 * bound BoomGoodsViewModel. Among these views are an app bar with a collapsing toolbar, three
 * category chooser views, a pager, a snapshot view and a floating cart view. Static inflate and
 * bind methods build the binding through ViewDataBinding helpers for R.layout.activity_boom_goods.
 * A concrete subclass supplies setViewModel and applies model values to these views.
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
import com.jalsalia.vshhc.sale.view.BoomGoodsCategoryChooseView;
import com.jalsalia.vshhc.sale.view.BoomGoodsNavigationView;
import com.jalsalia.vshhc.sale.view.BoomGoodsSnapshotView;
import com.jalsalia.vshhc.sale.view.BoomGoodsViewPager;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.viewmodel.BoomGoodsViewModel;

public abstract class ActivityBoomGoodsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout boomGoodsAppBar;

  @NonNull
  public final BoomGoodsCategoryChooseView boomGoodsCategoryChoose1;

  @NonNull
  public final BoomGoodsCategoryChooseView boomGoodsCategoryChoose2;

  @NonNull
  public final BoomGoodsCategoryChooseView boomGoodsCategoryChoose3;

  @NonNull
  public final View boomGoodsCategoryChoose3Alpha;

  @NonNull
  public final BoomGoodsViewPager boomGoodsGoodsViewpager;

  @NonNull
  public final BoomGoodsNavigationView boomGoodsHeaderNav;

  @NonNull
  public final BoomGoodsSnapshotView boomGoodsSnapshot;

  @NonNull
  public final CartFloatView cartFlowView;

  @NonNull
  public final View gotoTopView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected BoomGoodsViewModel mViewModel;

  /**
   * Views arrive already looked up and cast by the subclass, and each is stored once in a final
   * field, so callers can hold these references for as long as they keep the binding.
   */
  protected ActivityBoomGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout boomGoodsAppBar, BoomGoodsCategoryChooseView boomGoodsCategoryChoose1,
      BoomGoodsCategoryChooseView boomGoodsCategoryChoose2,
      BoomGoodsCategoryChooseView boomGoodsCategoryChoose3, View boomGoodsCategoryChoose3Alpha,
      BoomGoodsViewPager boomGoodsGoodsViewpager, BoomGoodsNavigationView boomGoodsHeaderNav,
      BoomGoodsSnapshotView boomGoodsSnapshot, CartFloatView cartFlowView, View gotoTopView,
      Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boomGoodsAppBar = boomGoodsAppBar;
    this.boomGoodsCategoryChoose1 = boomGoodsCategoryChoose1;
    this.boomGoodsCategoryChoose2 = boomGoodsCategoryChoose2;
    this.boomGoodsCategoryChoose3 = boomGoodsCategoryChoose3;
    this.boomGoodsCategoryChoose3Alpha = boomGoodsCategoryChoose3Alpha;
    this.boomGoodsGoodsViewpager = boomGoodsGoodsViewpager;
    this.boomGoodsHeaderNav = boomGoodsHeaderNav;
    this.boomGoodsSnapshot = boomGoodsSnapshot;
    this.cartFlowView = cartFlowView;
    this.gotoTopView = gotoTopView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract here, so the concrete subclass decides how a model reaches the views.
   */
  public abstract void setViewModel(@Nullable BoomGoodsViewModel viewModel);

  @Nullable
  public BoomGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBoomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil and inflates with no parent, so the
    // caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This deprecated overload lets a caller pass its own binding component; the non-deprecated
    // overloads delegate to the component-taking forms with the default.
    return ViewDataBinding.<ActivityBoomGoodsBinding>inflateInternal(inflater, R.layout.activity_boom_goods, null, false, component);
  }

  @NonNull
  public static ActivityBoomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies only layout parameters, and the caller must add
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoomGoodsBinding>inflateInternal(inflater, R.layout.activity_boom_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoomGoodsBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_boom_goods; the overload below casts the
    // result, which relies on the view coming from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoomGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBoomGoodsBinding)bind(component, view, R.layout.activity_boom_goods);
  }
}
