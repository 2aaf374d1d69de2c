/*
 * Abstract binding for the activity_ranking layout. It holds the ranking list, the "more" button,
 * icon and label, a loading layout, the top title, the rankingTopUseless container and a title
 * bar, plus the RankingViewModel bound to them. The static inflate and bind overloads resolve the
 * layout id through ViewDataBinding, using DataBindingUtil's default component when none is given.
 * The concrete subclass supplies the views and implements setViewModel.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.sale.view.RankingListView;
import com.jalsalia.vshhc.sale.viewmodel.RankingViewModel;

public abstract class ActivityRankingBinding extends ViewDataBinding {

    public final RankingListView rankingList;

    public final TextView rankingListMoreBtn;

    public final ImageView rankingListMoreIcon;

    public final TextView rankingListMoreLabel;

    public final LoadingLayout rankingLoadingLayout;

    public final TextView rankingTopTitle;

    public final ConstraintLayout rankingTopUseless;

    public final SDKTitleBar sdkTitlebar;

    @Bindable
    protected RankingViewModel mViewModel;

    /**
     * Stores the views in the order the subclass passes them; _localFieldCount is how many
     * observable fields the subclass tracks.
     */
    protected ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, RankingListView rankingList, TextView rankingListMoreBtn, ImageView rankingListMoreIcon, TextView rankingListMoreLabel, LoadingLayout rankingLoadingLayout, TextView rankingTopTitle, ConstraintLayout rankingTopUseless, SDKTitleBar sdkTitlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankingList = rankingList;
        this.rankingListMoreBtn = rankingListMoreBtn;
        this.rankingListMoreIcon = rankingListMoreIcon;
        this.rankingListMoreLabel = rankingListMoreLabel;
        this.rankingLoadingLayout = rankingLoadingLayout;
        this.rankingTopTitle = rankingTopTitle;
        this.rankingTopUseless = rankingTopUseless;
        this.sdkTitlebar = sdkTitlebar;
    }

    /**
     * The subclass must store the view model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable RankingViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public RankingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, root, attachToRoot, component);
    }

    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view in a
     * container itself.
     */
    @Deprecated
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, null, false, component);
    }

    public static ActivityRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated from activity_ranking, instead of inflating a new one.
     */
    @Deprecated
    public static ActivityRankingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRankingBinding)bind(component, view, R.layout.activity_ranking);
    }
}
