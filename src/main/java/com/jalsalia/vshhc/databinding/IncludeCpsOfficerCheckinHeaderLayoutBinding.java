/*
 * Gives typed access to the views and the view model of the check-in header layout. A concrete
 * subclass finds the views in the inflated layout and passes them to the constructor. It also
 * implements setViewModel, which must store the model in mViewModel so that getViewModel can
 * return it. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout's resource id. The overloads that take no component use the default
 * component from DataBindingUtil.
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
 * DataBinding binder class for R.layout.include_cps_officer_checkin_header_layout.
 */
public abstract class IncludeCpsOfficerCheckinHeaderLayoutBinding extends ViewDataBinding {
  /**
   * The eight view fields are final and are set only in the constructor, from views the subclass
   * has already found in the inflated layout.
   */
  @NonNull
  public final TextView cpsOfficerCheckinBtn;

  @NonNull
  public final TextView cpsOfficerCheckinLabel;

  @NonNull
  public final TextView cpsOfficerCheckinNoticeTv;

  @NonNull
  public final ImageView cpsOfficerCheckinPointBtn;

  @NonNull
  public final ImageView cpsOfficerCheckinRuleBtn;

  @NonNull
  public final TextView cpsOfficerCheckinTitle;

  @NonNull
  public final LinearLayout cpsOfficerCheckinWeekInfoLayout;

  @NonNull
  public final ImageView cpsOfficerHeaderBgImg;

  /**
   * This is the bound view model. It stays null until setViewModel stores one, and getViewModel
   * returns it as it is.
   */
  @Bindable
  protected CpsOfficerMainViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view arguments must come in exactly this order, because each one is assigned to the field
   * with the same name.
   */
  protected IncludeCpsOfficerCheckinHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cpsOfficerCheckinBtn, TextView cpsOfficerCheckinLabel,
      TextView cpsOfficerCheckinNoticeTv, ImageView cpsOfficerCheckinPointBtn,
      ImageView cpsOfficerCheckinRuleBtn, TextView cpsOfficerCheckinTitle,
      LinearLayout cpsOfficerCheckinWeekInfoLayout, ImageView cpsOfficerHeaderBgImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpsOfficerCheckinBtn = cpsOfficerCheckinBtn;
    this.cpsOfficerCheckinLabel = cpsOfficerCheckinLabel;
    this.cpsOfficerCheckinNoticeTv = cpsOfficerCheckinNoticeTv;
    this.cpsOfficerCheckinPointBtn = cpsOfficerCheckinPointBtn;
    this.cpsOfficerCheckinRuleBtn = cpsOfficerCheckinRuleBtn;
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
  public static IncludeCpsOfficerCheckinHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates to the two-argument overload, which inflates with a null parent and
    // attachToRoot false. The caller then has to attach the returned root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCpsOfficerCheckinHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. The root and attachToRoot
    // arguments pass through unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCpsOfficerCheckinHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot true adds the new layout to root.
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<IncludeCpsOfficerCheckinHeaderLayoutBinding>inflateInternal(inflater, com.jalsalia.vshhc.R.layout.include_cps_officer_checkin_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeCpsOfficerCheckinHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root view is returned detached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<IncludeCpsOfficerCheckinHeaderLayoutBinding>inflateInternal(inflater, com.jalsalia.vshhc.R.layout.include_cps_officer_checkin_header_layout, null, false, component);
  }

  public static IncludeCpsOfficerCheckinHeaderLayoutBinding bind(@NonNull View view) {
    // This wraps a view that has already been inflated from this layout, using the default binding
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCpsOfficerCheckinHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind call producing a binding for this layout's resource id.
    return (IncludeCpsOfficerCheckinHeaderLayoutBinding)bind(component, view, com.jalsalia.vshhc.R.layout.include_cps_officer_checkin_header_layout);
  }
}
