/*
 * Declares the binding for the activity_edlp layout. It holds fourteen views as public final
 * fields and a bindable EdlpViewModel, and leaves setViewModel to a subclass. The static inflate
 * and bind methods all route through ViewDataBinding with R.layout.activity_edlp. The overloads
 * without a component fill in DataBindingUtil's default component.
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
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.EdlpBannerView;
import com.jalsalia.vshhc.sale.view.EdlpCategoryChooseView;
import com.jalsalia.vshhc.sale.view.EdlpListView;
import com.jalsalia.vshhc.sale.view.EdlpNavigationView;
import com.jalsalia.vshhc.sale.viewmodel.EdlpViewModel;

public abstract class ActivityEdlpBinding extends ViewDataBinding {
  @NonNull
  public final CartFloatView cartFlowView;
  @NonNull
  public final AppBarLayout edlpAppBar;
  @NonNull
  public final EdlpBannerView edlpBanner;
  @NonNull
  public final EdlpCategoryChooseView edlpCategoryChoose1;
  @NonNull
  public final EdlpCategoryChooseView edlpCategoryChoose2;
  @NonNull
  public final EdlpCategoryChooseView edlpCategoryChoose3;
  @NonNull
  public final View edlpCategoryChoose3Alpha;
  @NonNull
  public final FilterView edlpFilterStrip;
  @NonNull
  public final EdlpListView edlpGoodsList;
  @NonNull
  public final EdlpNavigationView edlpHeaderNav;
  @NonNull
  public final ImageView edlpLoadingDialog;
  @NonNull
  public final View gotoTopView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;
  /**
   * Protected so that the subclass's setViewModel can store the model; getViewModel returns it,
   * and it stays null until one is set.
   */
  @Bindable
  protected EdlpViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated layout. _localFieldCount is the
   * number of observables it tracks and is handed on to the base class.
   */
  protected ActivityEdlpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartFloatView cartFlowView, AppBarLayout edlpAppBar, EdlpBannerView edlpBanner,
      EdlpCategoryChooseView edlpCategoryChoose1, EdlpCategoryChooseView edlpCategoryChoose2,
      EdlpCategoryChooseView edlpCategoryChoose3, View edlpCategoryChoose3Alpha,
      FilterView edlpFilterStrip, EdlpListView edlpGoodsList, EdlpNavigationView edlpHeaderNav,
      ImageView edlpLoadingDialog, View gotoTopView, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartFlowView = cartFlowView;
    this.edlpAppBar = edlpAppBar;
    this.edlpBanner = edlpBanner;
    this.edlpCategoryChoose1 = edlpCategoryChoose1;
    this.edlpCategoryChoose2 = edlpCategoryChoose2;
    this.edlpCategoryChoose3 = edlpCategoryChoose3;
    this.edlpCategoryChoose3Alpha = edlpCategoryChoose3Alpha;
    this.edlpFilterStrip = edlpFilterStrip;
    this.edlpGoodsList = edlpGoodsList;
    this.edlpHeaderNav = edlpHeaderNav;
    this.edlpLoadingDialog = edlpLoadingDialog;
    this.gotoTopView = gotoTopView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The subclass stores the model and schedules a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable EdlpViewModel viewModel);

  @Nullable
  public EdlpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityEdlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEdlpBinding>inflateInternal(inflater, R.layout.activity_edlp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout comes back detached and the caller must set it as
   * content or add it somewhere.
   */
  @NonNull
  public static ActivityEdlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEdlpBinding>inflateInternal(inflater, R.layout.activity_edlp, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_edlp, using the default component.
   */
  public static ActivityEdlpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdlpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast here to this type.
    return (ActivityEdlpBinding)bind(component, view, R.layout.activity_edlp);
  }
}
