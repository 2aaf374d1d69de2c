/*
 * Declares the typed view fields and bindable view model for the activity_ranking_home layout,
 * leaving setViewModel to a generated implementation. The static inflate and bind methods go
 * through ViewDataBinding with that layout id, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

/**
 * Holds the title bar, loading layout, two title texts and an error image, text and button, each a
 * non-null field set once in the constructor.
 */
public abstract class ActivityRankingHomeBinding extends ViewDataBinding {
    @NonNull
    public final Button errorBtn;
    @NonNull
    public final android.widget.ImageView errorImg;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView rankingHomeTitleTv1;
    @NonNull
    public final TextView rankingHomeTitleTv2;
    @NonNull
    public final LinearLayout rankingLoadingLayout;
    @NonNull
    public final com.synerel.sdk.customui.titlebar.SDKTitleBar sdkTitlebar;
    /**
     * Returned by getViewModel and assigned by the subclass's setViewModel; null until a view
     * model is set.
     */
    @Bindable
    protected com.jalsalia.vshhc.sale.viewmodel.RankingHomeViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches; the
     * views arrive already found by the subclass.
     */
    protected ActivityRankingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button errorBtn
        , android.widget.ImageView errorImg
        , TextView errorText
        , TextView rankingHomeTitleTv1
        , TextView rankingHomeTitleTv2
        , LinearLayout rankingLoadingLayout
        , com.synerel.sdk.customui.titlebar.SDKTitleBar sdkTitlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorBtn = errorBtn;
        this.errorImg = errorImg;
        this.errorText = errorText;
        this.rankingHomeTitleTv1 = rankingHomeTitleTv1;
        this.rankingHomeTitleTv2 = rankingHomeTitleTv2;
        this.rankingLoadingLayout = rankingLoadingLayout;
        this.sdkTitlebar = sdkTitlebar;
    }
    public abstract void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.RankingHomeViewModel viewModel);
    @Nullable
    public com.jalsalia.vshhc.sale.viewmodel.RankingHomeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot decides whether the inflated layout is added to root, following
     * LayoutInflater's rules.
     */
    @NonNull
    public static ActivityRankingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRankingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingHomeBinding>inflateInternal(inflater, R.layout.activity_ranking_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRankingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRankingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching the result.
        return ViewDataBinding.<ActivityRankingHomeBinding>inflateInternal(inflater, R.layout.activity_ranking_home, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ActivityRankingHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRankingHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRankingHomeBinding)bind(component, view, R.layout.activity_ranking_home);
    }
}
