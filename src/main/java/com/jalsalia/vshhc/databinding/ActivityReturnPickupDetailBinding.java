/*
 * Abstract binding for the return pickup detail layout. It holds the title bar and the bindable
 * FlowerReturnPickupDetailViewModel, and leaves setViewModel to a subclass. Its static inflate and
 * bind factories all resolve to R.layout.activity_return_pickup_detail; the overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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
import com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel;

public abstract class ActivityReturnPickupDetailBinding extends ViewDataBinding {
  @NonNull
  public final SDKTitleBar title;

  /**
   * Null until a subclass's setViewModel stores a view model; getViewModel returns this field.
   */
  @Bindable
  protected FlowerReturnPickupDetailViewModel mViewModel;

  protected ActivityReturnPickupDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SDKTitleBar title) {
    // _localFieldCount is the number of observable slots the subclass tracks, and title is the
    // title bar it has already located.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FlowerReturnPickupDetailViewModel viewModel);

  @Nullable
  public FlowerReturnPickupDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReturnPickupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnPickupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds this binding; attachToRoot decides whether
    // the inflated view is added to root.
    return ViewDataBinding.<ActivityReturnPickupDetailBinding>inflateInternal(inflater, R.layout.activity_return_pickup_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnPickupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnPickupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityReturnPickupDetailBinding>inflateInternal(inflater, R.layout.activity_return_pickup_detail, null, false, component);
  }

  @NonNull
  public static ActivityReturnPickupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnPickupDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the generic result to this type.
    return (ActivityReturnPickupDetailBinding)bind(component, view, R.layout.activity_return_pickup_detail);
  }
}
