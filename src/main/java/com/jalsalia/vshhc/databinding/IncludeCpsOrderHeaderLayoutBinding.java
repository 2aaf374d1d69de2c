/*
 * Declares what the order header binding exposes: the four views reachable by id, three bindable
 * values with getters, and abstract setters that the concrete binding implements. The static
 * inflate and bind methods tie the type to R.layout.include_cps_order_header_layout, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

public abstract class IncludeCpsOrderHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cpsOrderHeaderBottom;
  @NonNull
  public final LinearLayout cpsOrderHeaderTabAll;
  @NonNull
  public final LinearLayout cpsOrderHeaderTabFinish;
  @NonNull
  public final LinearLayout cpsOrderHeaderTabUnpaid;
  /**
   * Index of the selected tab; the concrete binding compares it against 0, 1 and 2.
   */
  @Bindable
  protected int mSelectPosition;
  /**
   * The concrete setters store the two reward strings without scheduling a rebind.
   */
  @Bindable
  protected String mInTransitReward;
  @Bindable
  protected String mAccumulatedReward;
  /**
   * _localFieldCount is the number of observed objects that the subclass registers.
   */
  protected IncludeCpsOrderHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cpsOrderHeaderBottom, LinearLayout cpsOrderHeaderTabAll,
      LinearLayout cpsOrderHeaderTabFinish, LinearLayout cpsOrderHeaderTabUnpaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpsOrderHeaderBottom = cpsOrderHeaderBottom;
    this.cpsOrderHeaderTabAll = cpsOrderHeaderTabAll;
    this.cpsOrderHeaderTabFinish = cpsOrderHeaderTabFinish;
    this.cpsOrderHeaderTabUnpaid = cpsOrderHeaderTabUnpaid;
  }
  /**
   * Each setter is abstract, so the concrete binding decides which changes trigger a rebind; each
   * getter only returns its stored field.
   */
  public abstract void setSelectPosition(int selectPosition);
  public int getSelectPosition() {
    return mSelectPosition;
  }

  public abstract void setInTransitReward(String inTransitReward);
  public String getInTransitReward() {
    return mInTransitReward;
  }

  public abstract void setAccumulatedReward(String accumulatedReward);
  public String getAccumulatedReward() {
    return mAccumulatedReward;
  }

  @NonNull
  public static IncludeCpsOrderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IncludeCpsOrderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<IncludeCpsOrderHeaderLayoutBinding>inflateInternal(inflater, R.layout.include_cps_order_header_layout, root, attachToRoot, component);
  }
  @NonNull
  public static IncludeCpsOrderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IncludeCpsOrderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<IncludeCpsOrderHeaderLayoutBinding>inflateInternal(inflater, R.layout.include_cps_order_header_layout, null, false, component);
  }
  public static IncludeCpsOrderHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IncludeCpsOrderHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated include_cps_order_header_layout; the result is cast to
    // this type.
    return (IncludeCpsOrderHeaderLayoutBinding)bind(component, view, R.layout.include_cps_order_header_layout);
  }
}
