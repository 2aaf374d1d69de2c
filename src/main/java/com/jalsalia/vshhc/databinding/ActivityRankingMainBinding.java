/*
 * Declares the typed binding for the activity_ranking_main layout. It exposes the views that have
 * ids as public final fields and keeps the bound RankingMainViewModel in a @Bindable field that a
 * concrete subclass fills in setViewModel. Static inflate and bind methods create or attach the
 * binding for that layout. The non-deprecated overloads pass DataBindingUtil's default component
 * to the deprecated ones, which do the work through ViewDataBinding.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.RankingMainGoodsListView;
import com.jalsalia.vshhc.sale.view.RankingMainTabView;
import com.jalsalia.vshhc.sale.viewmodel.RankingMainViewModel;

public abstract class ActivityRankingMainBinding extends ViewDataBinding {

    /**
     * Stays null until a concrete binding's setViewModel stores a view model; getViewModel returns
     * it unchanged.
     */
    @Bindable
    protected RankingMainViewModel mViewModel;
    @NonNull
    public final CartFloatView cartFloatView;
    @NonNull
    public final RankingMainGoodsListView rankingMainGoodsList;
    @NonNull
    public final ImageView rankingMainHeaderIv;
    @NonNull
    public final RankingMainTabView rankingMainTabView;
    @NonNull
    public final SDKTitleBar sdkTitlebar;
    @NonNull
    public final Button topOneErrorBtn;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields; the view
     * arguments come from the subclass's mapped bindings array.
     */
    protected ActivityRankingMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CartFloatView cartFloatView
        , RankingMainGoodsListView rankingMainGoodsList
        , ImageView rankingMainHeaderIv
        , RankingMainTabView rankingMainTabView
        , SDKTitleBar sdkTitlebar
        , Button topOneErrorBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartFloatView = cartFloatView;
        this.rankingMainGoodsList = rankingMainGoodsList;
        this.rankingMainHeaderIv = rankingMainHeaderIv;
        this.rankingMainTabView = rankingMainTabView;
        this.sdkTitlebar = sdkTitlebar;
        this.topOneErrorBtn = topOneErrorBtn;
    }
    public abstract void setViewModel(@Nullable RankingMainViewModel viewModel);
    @Nullable
    public RankingMainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRankingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; attachToRoot decides
        // whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRankingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingMainBinding>inflateInternal(inflater, R.layout.activity_ranking_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRankingMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRankingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingMainBinding>inflateInternal(inflater, R.layout.activity_ranking_main, null, false, component);
    }
    public static ActivityRankingMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRankingMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_ranking_main layout.
        return (ActivityRankingMainBinding)bind(component, view, R.layout.activity_ranking_main);
    }
}
