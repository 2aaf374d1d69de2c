/*
 * Declares the typed binding for the activity_return_pickup_process layout: it holds the list view
 * and title bar of that layout plus the bindable view model, and leaves setViewModel to a subclass
 * that performs the rebinding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and both bind overloads end in the inherited three-argument bind, so callers get
 * the same binding type either way.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReturnPickupProcessBinding extends ViewDataBinding {
    @NonNull
    public final com.jalsalia.vshhc.sdk.order.view.ReturnPickupProcessListView returnPickupProcessListview;
    @NonNull
    public final com.synerel.sdk.customui.titlebar.SDKTitleBar title;

    /**
     * getViewModel returns whatever value is stored here, which is null until a view model is
     * stored.
     */
    @Bindable
    protected com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel mViewModel;

    protected ActivityReturnPickupProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalsalia.vshhc.sdk.order.view.ReturnPickupProcessListView returnPickupProcessListview
        , com.synerel.sdk.customui.titlebar.SDKTitleBar title
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.returnPickupProcessListview = returnPickupProcessListview;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel viewModel);
    @Nullable
    public com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityReturnPickupProcessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and, through the two-argument overload, no
        // parent with attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReturnPickupProcessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReturnPickupProcessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id decides which binding is created; as with LayoutInflater, root only
        // supplies layout parameters unless attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityReturnPickupProcessBinding>inflateInternal(inflater, com.jalsalia.vshhc.R.layout.activity_return_pickup_process, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityReturnPickupProcessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityReturnPickupProcessBinding>inflateInternal(inflater, com.jalsalia.vshhc.R.layout.activity_return_pickup_process, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityReturnPickupProcessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReturnPickupProcessBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an activity_return_pickup_process layout.
        return (ActivityReturnPickupProcessBinding)bind(bindingComponent, view, com.jalsalia.vshhc.R.layout.activity_return_pickup_process);
    }
}
