/*
 * Binding for the activity_cps_officer_main layout. It holds typed references to the officer list
 * view and the title bar, keeps the current CpsOfficerMainViewModel, and offers static factories
 * that either inflate the layout or attach to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component on to the overloads that
 * take one, and those hand the layout id to ViewDataBinding. A concrete subclass implements
 * setViewModel and supplies both view references through the protected constructor.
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
import com.jalsalia.vshhc.sale.view.CpsOfficerListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel;

public abstract class ActivityCpsOfficerMainBinding extends ViewDataBinding {
  @NonNull
  public final CpsOfficerListView cpsOfficerListView;

  @NonNull
  public final SDKTitleBar sdkTitlebar;

  @Bindable
  protected CpsOfficerMainViewModel mViewModel;

  /**
   * Both view references are stored once and stay fixed for the binding's life. _localFieldCount
   * tells ViewDataBinding how many observable slots the subclass may register; the subclass in
   * this package passes 1.
   */
  protected ActivityCpsOfficerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CpsOfficerListView cpsOfficerListView, SDKTitleBar sdkTitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpsOfficerListView = cpsOfficerListView;
    this.sdkTitlebar = sdkTitlebar;
  }

  /**
   * Implementations store the model in mViewModel, so getViewModel returns whatever was last set,
   * including null.
   */
  public abstract void setViewModel(@Nullable CpsOfficerMainViewModel viewModel);

  @Nullable
  public CpsOfficerMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCpsOfficerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsOfficerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ActivityCpsOfficerMainBinding>inflateInternal(inflater, R.layout.activity_cps_officer_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCpsOfficerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsOfficerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivityCpsOfficerMainBinding>inflateInternal(inflater, R.layout.activity_cps_officer_main, null, false, component);
  }

  public static ActivityCpsOfficerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCpsOfficerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_cps_officer_main, because the lookup
    // goes by that layout id.
    return (ActivityCpsOfficerMainBinding)bind(component, view, R.layout.activity_cps_officer_main);
  }
}
