/*
 * Declares the typed binding for the CPS check-in layout. It exposes that layout's header views
 * and officer list view as final fields, keeps the bound CpsOfficerMainViewModel, and offers
 * static inflate and bind factories. Callers inflate or bind first and then hand over a view model
 * through setViewModel.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CpsOfficerListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel;

public abstract class ActivityCpsCheckInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final ImageView btnHeaderMenu;

  @NonNull
  public final CpsOfficerListView cpsOfficerListView;

  @NonNull
  public final TextView mainHeaderIcon;

  @NonNull
  public final ConstraintLayout titlebar;

  /**
   * Written by the subclass's setViewModel; the getter returns null until a model is set.
   */
  @Bindable
  protected CpsOfficerMainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes the views in exactly
   * this parameter order.
   */
  protected ActivityCpsCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHeadBack, ImageView btnHeaderMenu, CpsOfficerListView cpsOfficerListView,
      TextView mainHeaderIcon, ConstraintLayout titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHeadBack = btnHeadBack;
    this.btnHeaderMenu = btnHeaderMenu;
    this.cpsOfficerListView = cpsOfficerListView;
    this.mainHeaderIcon = mainHeaderIcon;
    this.titlebar = titlebar;
  }

  public abstract void setViewModel(@Nullable CpsOfficerMainViewModel viewModel);

  @Nullable
  public CpsOfficerMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCpsCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cps_check_in with the given parent and attach choice, and returns
    // the binding typed to this class.
    return ViewDataBinding.<ActivityCpsCheckInBinding>inflateInternal(inflater, R.layout.activity_cps_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCpsCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityCpsCheckInBinding>inflateInternal(inflater, R.layout.activity_cps_check_in, null, false, component);
  }

  public static ActivityCpsCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCpsCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.activity_cps_check_in for the cast to this type to
    // hold.
    return (ActivityCpsCheckInBinding)bind(component, view, R.layout.activity_cps_check_in);
  }
}
