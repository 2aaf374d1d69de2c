/*
 * Gives typed access to the six views of the header check-in layout and to its
 * CpsOfficerMainViewModel. The constructor stores views found by a concrete subclass, and that
 * subclass also implements setViewModel, which fills mViewModel for getViewModel. Every static
 * inflate and bind overload reaches ViewDataBinding.inflateInternal or bind with the
 * include_cps_officer_header_checkin_layout resource id. The overloads without a component
 * argument use the default component from DataBindingUtil.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel;

/**
 * DataBinding binder class for R.layout.include_cps_officer_header_checkin_layout.
 */
public abstract class IncludeCpsOfficerHeaderCheckinLayoutBinding extends ViewDataBinding {
  /**
   * The six view fields are final and are set only in the constructor.
   */
  @NonNull
  public final TextView cpsOfficerCheckinBtn;

  @NonNull
  public final TextView cpsOfficerCheckinLabel;

  @NonNull
  public final TextView cpsOfficerCheckinNoticeTv;

  @NonNull
  public final TextView cpsOfficerCheckinTitle;

  @NonNull
  public final LinearLayout cpsOfficerCheckinWeekInfoLayout;

  @NonNull
  public final ImageView cpsOfficerHeaderBgImg;

  /**
   * This is the bound view model, null until setViewModel stores one. getViewModel returns it as
   * it is.
   */
  @Bindable
  protected CpsOfficerMainViewModel mViewModel;

  /**
   * The view arguments are assigned by name, so callers must pass them in this order.
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots.
   */
  protected IncludeCpsOfficerHeaderCheckinLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cpsOfficerCheckinBtn, TextView cpsOfficerCheckinLabel,
      TextView cpsOfficerCheckinNoticeTv, TextView cpsOfficerCheckinTitle,
      LinearLayout cpsOfficerCheckinWeekInfoLayout, ImageView cpsOfficerHeaderBgImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpsOfficerCheckinBtn = cpsOfficerCheckinBtn;
    this.cpsOfficerCheckinLabel = cpsOfficerCheckinLabel;
    this.cpsOfficerCheckinNoticeTv = cpsOfficerCheckinNoticeTv;
    this.cpsOfficerCheckinTitle = cpsOfficerCheckinTitle;
    this.cpsOfficerCheckinWeekInfoLayout = cpsOfficerCheckinWeekInfoLayout;
    this.cpsOfficerHeaderBgImg = cpsOfficerHeaderBgImg;
  }

  public abstract void setViewModel(@Nullable CpsOfficerMainViewModel viewModel);

  @Nullable
  public CpsOfficerMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeCpsOfficerHeaderCheckinLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This routes through the two-argument overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCpsOfficerHeaderCheckinLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCpsOfficerHeaderCheckinLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root with attachToRoot true adds the layout to root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<IncludeCpsOfficerHeaderCheckinLayoutBinding>inflateInternal(inflater, com.jalsalia.vshhc.R.layout.include_cps_officer_header_checkin_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeCpsOfficerHeaderCheckinLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeCpsOfficerHeaderCheckinLayoutBinding>inflateInternal(inflater, com.jalsalia.vshhc.R.layout.include_cps_officer_header_checkin_layout, null, false, component);
  }

  public static IncludeCpsOfficerHeaderCheckinLayoutBinding bind(@NonNull View view) {
    // This wraps an already-inflated view of this layout, using the default binding component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCpsOfficerHeaderCheckinLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind call producing a binding for this layout id.
    return (IncludeCpsOfficerHeaderCheckinLayoutBinding)bind(component, view, com.jalsalia.vshhc.R.layout.include_cps_officer_header_checkin_layout);
  }
}
