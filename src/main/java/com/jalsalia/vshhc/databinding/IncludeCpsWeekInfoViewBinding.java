/*
 * Gives typed access to the seven day cells of the weekly sign-in layout and to its CpsSignInfo
 * binding variable. Callers get an instance by inflating R.layout.include_cps_week_info_view
 * through an inflate overload, or by wrapping an already inflated view with bind. Both routes end
 * in ViewDataBinding, which builds the concrete subclass that fills these fields and implements
 * setCpsSignInfo.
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

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CpsSignInfo;
import com.jalsalia.vshhc.sale.view.CpsDayInfoItemView;

/**
 * Abstract so that the layout-specific subclass decides how a new CpsSignInfo reaches the day
 * views; the seven view fields are final and set once in the constructor.
 */
public abstract class IncludeCpsWeekInfoViewBinding extends ViewDataBinding {
  /**
   * Cell for the first day of the week; cells 2 to 7 follow in order, and each is a non-null view
   * from the layout.
   */
  @NonNull
  public final CpsDayInfoItemView cpsWeekInfo1;

  @NonNull
  public final CpsDayInfoItemView cpsWeekInfo2;

  @NonNull
  public final CpsDayInfoItemView cpsWeekInfo3;

  @NonNull
  public final CpsDayInfoItemView cpsWeekInfo4;

  @NonNull
  public final CpsDayInfoItemView cpsWeekInfo5;

  @NonNull
  public final CpsDayInfoItemView cpsWeekInfo6;

  @NonNull
  public final CpsDayInfoItemView cpsWeekInfo7;

  /**
   * Last value passed to setCpsSignInfo; it is null until one is set and is returned as is by
   * getCpsSignInfo.
   */
  @Bindable
  protected CpsSignInfo mCpsSignInfo;

  protected IncludeCpsWeekInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CpsDayInfoItemView cpsWeekInfo1, CpsDayInfoItemView cpsWeekInfo2,
      CpsDayInfoItemView cpsWeekInfo3, CpsDayInfoItemView cpsWeekInfo4,
      CpsDayInfoItemView cpsWeekInfo5, CpsDayInfoItemView cpsWeekInfo6,
      CpsDayInfoItemView cpsWeekInfo7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpsWeekInfo1 = cpsWeekInfo1;
    this.cpsWeekInfo2 = cpsWeekInfo2;
    this.cpsWeekInfo3 = cpsWeekInfo3;
    this.cpsWeekInfo4 = cpsWeekInfo4;
    this.cpsWeekInfo5 = cpsWeekInfo5;
    this.cpsWeekInfo6 = cpsWeekInfo6;
    this.cpsWeekInfo7 = cpsWeekInfo7;
  }

  public abstract void setCpsSignInfo(@Nullable CpsSignInfo cpsSignInfo);

  @Nullable
  public CpsSignInfo getCpsSignInfo() {
    return mCpsSignInfo;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static IncludeCpsWeekInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCpsWeekInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCpsWeekInfoViewBinding>inflateInternal(inflater, R.layout.include_cps_week_info_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned root view is detached and
   * has no parent.
   */
  @NonNull
  public static IncludeCpsWeekInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCpsWeekInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCpsWeekInfoViewBinding>inflateInternal(inflater, R.layout.include_cps_week_info_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast relies on that view coming from
   * include_cps_week_info_view.
   */
  public static IncludeCpsWeekInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCpsWeekInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCpsWeekInfoViewBinding)bind(component, view, R.layout.include_cps_week_info_view);
  }
}
