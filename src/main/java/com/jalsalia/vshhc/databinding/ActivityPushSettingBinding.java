/*
 * Abstract binding for the activity_push_setting layout. It holds the switch image, the title bar
 * and the PushSettingViewModel bound to them. The static inflate and bind overloads resolve the
 * layout id through ViewDataBinding, using DataBindingUtil's default component when none is given.
 * The concrete subclass implements setViewModel.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.viewmodel.PushSettingViewModel;

public abstract class ActivityPushSettingBinding extends ViewDataBinding {

    public final ImageView settingPushSwitch;

    public final SDKTitleBar title;

    /**
     * The subclass's setViewModel writes this field; getViewModel returns null until a view model
     * is set.
     */
    @Bindable
    protected PushSettingViewModel mViewModel;

    protected ActivityPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView settingPushSwitch, SDKTitleBar title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingPushSwitch = settingPushSwitch;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable PushSettingViewModel viewModel);

    @Nullable
    public PushSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPushSettingBinding>inflateInternal(inflater, R.layout.activity_push_setting, root, attachToRoot, component);
    }

    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return ViewDataBinding.<ActivityPushSettingBinding>inflateInternal(inflater, R.layout.activity_push_setting, null, false, component);
    }

    public static ActivityPushSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view hierarchy that is already inflated from activity_push_setting, instead of
        // inflating a new one.
        return (ActivityPushSettingBinding)bind(component, view, R.layout.activity_push_setting);
    }
}
