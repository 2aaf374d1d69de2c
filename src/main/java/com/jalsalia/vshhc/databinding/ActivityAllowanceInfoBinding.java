/*
 * Holds typed references to four views of the activity_allowance_info layout plus the bound
 * AllowanceInfoViewModel, and provides static factories that either inflate that layout or wrap a
 * view already inflated from it. Each factory ends in a ViewDataBinding helper given
 * R.layout.activity_allowance_info, while the concrete subclass supplies setViewModel and the
 * logic that pushes model values into the views.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.AllowanceInfoAdListView;
import com.jalsalia.vshhc.sale.view.AllowanceInfoNavigationView;
import com.jalsalia.vshhc.sale.viewmodel.AllowanceInfoViewModel;

public abstract class ActivityAllowanceInfoBinding extends ViewDataBinding {
  @NonNull
  public final AllowanceInfoAdListView allowanceInfoAdList;

  @NonNull
  public final ConstraintLayout allowanceInfoLayout;

  @NonNull
  public final AllowanceInfoNavigationView allowanceInfoNavigationView;

  @NonNull
  public final TextView allowanceInfoRule;

  /**
   * Stays null until the subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected AllowanceInfoViewModel mViewModel;

  /**
   * Receives views already looked up and cast by the subclass and keeps each in a final field;
   * _localFieldCount is the number of observable slots the parent tracks.
   */
  protected ActivityAllowanceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllowanceInfoAdListView allowanceInfoAdList, ConstraintLayout allowanceInfoLayout,
      AllowanceInfoNavigationView allowanceInfoNavigationView, TextView allowanceInfoRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowanceInfoAdList = allowanceInfoAdList;
    this.allowanceInfoLayout = allowanceInfoLayout;
    this.allowanceInfoNavigationView = allowanceInfoNavigationView;
    this.allowanceInfoRule = allowanceInfoRule;
  }

  public abstract void setViewModel(@Nullable AllowanceInfoViewModel viewModel);

  @Nullable
  public AllowanceInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAllowanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllowanceInfoBinding>inflateInternal(inflater, R.layout.activity_allowance_info, null, false, component);
  }

  @NonNull
  public static ActivityAllowanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllowanceInfoBinding>inflateInternal(inflater, R.layout.activity_allowance_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllowanceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowanceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_allowance_info; the cast relies on
    // the view coming from that layout.
    return (ActivityAllowanceInfoBinding)bind(component, view, R.layout.activity_allowance_info);
  }
}
