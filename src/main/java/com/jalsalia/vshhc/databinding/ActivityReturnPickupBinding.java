/*
 * Abstract binding for the return pickup layout. It keeps the title bar view and the bindable
 * FlowerReturnPickupViewModel, and leaves setViewModel to a subclass. Its static inflate and bind
 * factories all resolve to R.layout.activity_return_pickup; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupViewModel;

public abstract class ActivityReturnPickupBinding extends ViewDataBinding {
  @NonNull
  public final SDKTitleBar title;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected FlowerReturnPickupViewModel mViewModel;

  protected ActivityReturnPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SDKTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The title bar comes from the slot the subclass located when mapping the layout.
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FlowerReturnPickupViewModel viewModel);

  @Nullable
  public FlowerReturnPickupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReturnPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds this binding for it; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ActivityReturnPickupBinding>inflateInternal(inflater, R.layout.activity_return_pickup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must place binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityReturnPickupBinding>inflateInternal(inflater, R.layout.activity_return_pickup, null, false, component);
  }

  @NonNull
  public static ActivityReturnPickupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnPickupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the generic result to this type.
    return (ActivityReturnPickupBinding)bind(component, view, R.layout.activity_return_pickup);
  }
}
