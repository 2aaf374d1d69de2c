/*
 * Declares the typed binding for the header layout: public fields for each of its views and a
 * bindable view model that a subclass applies through setViewModel. The static inflate overloads
 * create the layout through data binding, and the bind overloads attach a binding to a view that
 * is already inflated. The overloads without a component argument delegate to DataBindingUtil's
 * default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.BaselineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CpsOfficerMarqueeViewV2;

/**
 * Subclasses supply setViewModel and do the actual binding work, while this class holds the fields
 * they fill.
 */
public abstract class IncludeCpsOfficerHeaderLayoutBinding extends ViewDataBinding  {

    @NonNull
    public final BaselineLayout baseline;
    @NonNull
    public final BaselineLayout baseline2;
    @NonNull
    public final ImageView cpsOfficerHeaderBg;
    @NonNull
    public final TextView cpsOfficerHeaderBtnRule;
    @NonNull
    public final ConstraintLayout cpsOfficerHeaderLeft;
    @NonNull
    public final TextView cpsOfficerHeaderLeftCount;
    @NonNull
    public final TextView cpsOfficerHeaderLeftLabel;
    @NonNull
    public final TextView cpsOfficerHeaderLeftOther;
    @NonNull
    public final ConstraintLayout cpsOfficerHeaderRight;
    @NonNull
    public final TextView cpsOfficerHeaderRightCount;
    @NonNull
    public final TextView cpsOfficerHeaderRightLabel;
    @NonNull
    public final TextView cpsOfficerHeaderRightOther;
    @NonNull
    public final ImageView cpsOfficerHeaderTitle;
    @NonNull
    public final ImageView cpsOfficerHeaderTitleBg;
    @NonNull
    public final CpsOfficerMarqueeViewV2 cpsOfficerMarquee2;
    @NonNull
    public final LinearLayout cpsOfficerMarqueeLayout;
    @NonNull
    public final LinearLayout cpsOfficerMenu;
    @NonNull
    public final BaselineLayout cpsOfficerMenuOrderBaseline;
    @NonNull
    public final ImageView cpsOfficerMenuOrderImg;
    @NonNull
    public final ImageView cpsOfficerMenuOrderNotice;
    @NonNull
    public final TextView cpsOfficerMenuOrderText;
    /**
     * Kept protected so that only the subclass's setViewModel writes it, while getViewModel reads
     * it for callers.
     */
    @Bindable
    protected com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel mViewModel;

    /**
     * The subclass casts each view out of its bindings array and passes it here. _localFieldCount
     * is the number of observable fields the subclass registers.
     */
    protected IncludeCpsOfficerHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaselineLayout baseline, BaselineLayout baseline2, ImageView cpsOfficerHeaderBg, TextView cpsOfficerHeaderBtnRule, ConstraintLayout cpsOfficerHeaderLeft, TextView cpsOfficerHeaderLeftCount, TextView cpsOfficerHeaderLeftLabel, TextView cpsOfficerHeaderLeftOther, ConstraintLayout cpsOfficerHeaderRight, TextView cpsOfficerHeaderRightCount, TextView cpsOfficerHeaderRightLabel, TextView cpsOfficerHeaderRightOther, ImageView cpsOfficerHeaderTitle, ImageView cpsOfficerHeaderTitleBg
        , @NonNull CpsOfficerMarqueeViewV2 cpsOfficerMarquee2, @NonNull LinearLayout cpsOfficerMarqueeLayout, @NonNull LinearLayout cpsOfficerMenu, @NonNull BaselineLayout cpsOfficerMenuOrderBaseline, @NonNull ImageView cpsOfficerMenuOrderImg, @NonNull ImageView cpsOfficerMenuOrderNotice, @NonNull TextView cpsOfficerMenuOrderText
        ) {
        // The base ViewDataBinding must be built first, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseline = baseline;
        this.baseline2 = baseline2;
        this.cpsOfficerHeaderBg = cpsOfficerHeaderBg;
        this.cpsOfficerHeaderBtnRule = cpsOfficerHeaderBtnRule;
        this.cpsOfficerHeaderLeft = cpsOfficerHeaderLeft;
        this.cpsOfficerHeaderLeftCount = cpsOfficerHeaderLeftCount;
        this.cpsOfficerHeaderLeftLabel = cpsOfficerHeaderLeftLabel;
        this.cpsOfficerHeaderLeftOther = cpsOfficerHeaderLeftOther;
        this.cpsOfficerHeaderRight = cpsOfficerHeaderRight;
        this.cpsOfficerHeaderRightCount = cpsOfficerHeaderRightCount;
        this.cpsOfficerHeaderRightLabel = cpsOfficerHeaderRightLabel;
        this.cpsOfficerHeaderRightOther = cpsOfficerHeaderRightOther;
        this.cpsOfficerHeaderTitle = cpsOfficerHeaderTitle;
        this.cpsOfficerHeaderTitleBg = cpsOfficerHeaderTitleBg;
        this.cpsOfficerMarquee2 = cpsOfficerMarquee2;
        this.cpsOfficerMarqueeLayout = cpsOfficerMarqueeLayout;
        this.cpsOfficerMenu = cpsOfficerMenu;
        this.cpsOfficerMenuOrderBaseline = cpsOfficerMenuOrderBaseline;
        this.cpsOfficerMenuOrderImg = cpsOfficerMenuOrderImg;
        this.cpsOfficerMenuOrderNotice = cpsOfficerMenuOrderNotice;
        this.cpsOfficerMenuOrderText = cpsOfficerMenuOrderText;
    }
    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel viewModel);
    @Nullable
    public com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static IncludeCpsOfficerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the result is attached to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeCpsOfficerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout resource and returns its binding, which is
        // then cast to this type.
        return (IncludeCpsOfficerHeaderLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_cps_officer_header_layout, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeCpsOfficerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload takes no parent, so the layout is inflated unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeCpsOfficerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached binding whose root the caller
        // must add to a view tree.
        return (IncludeCpsOfficerHeaderLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_cps_officer_header_layout, null, false, component);
    }
    public static IncludeCpsOfficerHeaderLayoutBinding bind(@NonNull View view) {
        // The view passed in should be the root of the header layout inflated earlier, since the
        // binding is looked up for that layout resource.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeCpsOfficerHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is handed on to the base bind helper along with the header layout id.
        return (IncludeCpsOfficerHeaderLayoutBinding)bind(component, view, R.layout.include_cps_officer_header_layout);
    }
}
