/*
 * Binding for the activity_cps_order layout. It keeps typed references to the order header view,
 * the order list view and the title bar, plus the current CpsOrderViewModel. Its static factories
 * either inflate that layout or look up the binding of a view already inflated from it. Each
 * overload without a component delegates with DataBindingUtil's default component, so every path
 * ends in inflateInternal or bind with R.layout.activity_cps_order. setViewModel is left abstract
 * for the concrete subclass, which pushes model values into the header.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CpsOrderHeaderView;
import com.jalsalia.vshhc.sale.view.CpsOrderListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsOrderViewModel;

public abstract class ActivityCpsOrderBinding extends ViewDataBinding {
  @NonNull
  public final CpsOrderHeaderView cpsOrderHeaderAd;

  @NonNull
  public final CpsOrderListView cpsOrderListview;

  @NonNull
  public final SDKTitleBar sdkTitlebar;

  @Bindable
  protected CpsOrderViewModel mViewModel;

  /**
   * The three views are passed in already resolved and are never reassigned. The subclass in this
   * package passes 1 for _localFieldCount, the single slot it uses to observe the model.
   */
  protected ActivityCpsOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CpsOrderHeaderView cpsOrderHeaderAd, CpsOrderListView cpsOrderListview,
      SDKTitleBar sdkTitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpsOrderHeaderAd = cpsOrderHeaderAd;
    this.cpsOrderListview = cpsOrderListview;
    this.sdkTitlebar = sdkTitlebar;
  }

  /**
   * Implementations keep the argument in mViewModel, which getViewModel returns unchanged and
   * which may be null.
   */
  public abstract void setViewModel(@Nullable CpsOrderViewModel viewModel);

  @Nullable
  public CpsOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCpsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root serves only for layout parameters; if true, the new tree
    // becomes a child of root.
    return ViewDataBinding.<ActivityCpsOrderBinding>inflateInternal(inflater, R.layout.activity_cps_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCpsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent, so it carries no container layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<ActivityCpsOrderBinding>inflateInternal(inflater, R.layout.activity_cps_order, null, false, component);
  }

  public static ActivityCpsOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCpsOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from activity_cps_order, since the binding is
    // looked up by that layout id.
    return (ActivityCpsOrderBinding)bind(component, view, R.layout.activity_cps_order);
  }
}
