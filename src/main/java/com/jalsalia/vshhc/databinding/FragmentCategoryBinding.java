/*
 * Declares the typed handle for the category screen's layout. It holds sixteen final view
 * references and a bindable view-model slot, all filled once by the constructor. Callers get an
 * instance through the static inflate or bind methods, which all pass the fragment_category layout
 * id to the base class. A subclass supplies setViewModel and pushes view-model values into these
 * views.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.CategoryThreeIndicatorView;
import com.jalsalia.vshhc.sale.view.GoodsListScrollTopView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;
import com.jalsalia.vshhc.sale.viewmodel.CategoryProductViewModel;

/**
 * Abstract so that a layout-specific subclass owns change tracking; this class only exposes the
 * views and the current view model.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnHeaderShare;

    @NonNull
    public final CartFloatView cartFloatView;

    @NonNull
    public final GoodsListScrollTopView categoryGotoTopView;

    @NonNull
    public final CategoryThreeIndicatorView categoryThreeIndicator;

    @NonNull
    public final ImageView categoryThreeIndicatorArrow;

    @NonNull
    public final FrameLayout categoryThreeIndicatorArrowBtn;

    @NonNull
    public final TextView categoryThreeIndicatorSelectHintText;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final V2GoodsListView productListview;

    @NonNull
    public final FilterView subcategoryFilter;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout title;

    @NonNull
    public final ImageView titleArrow;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * Read by getViewModel and by the subclass's click and filter callbacks; it may be null, in
     * which case those callbacks do nothing and bound views get default values.
     */
    @Bindable
    protected CategoryProductViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; each view argument
     * is stored as given, so the caller must pass them in this exact positional order or fields
     * would point at the wrong views.
     */
    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnHeaderShare, CartFloatView cartFloatView, GoodsListScrollTopView categoryGotoTopView,
        CategoryThreeIndicatorView categoryThreeIndicator, ImageView categoryThreeIndicatorArrow,
        FrameLayout categoryThreeIndicatorArrowBtn, TextView categoryThreeIndicatorSelectHintText,
        LoadingLayout loadingLayout, V2GoodsListView productListview, FilterView subcategoryFilter,
        SwipeRefreshLayout swipeRefreshLayout, LinearLayout title, ImageView titleArrow, ImageView titleBack,
        RelativeLayout titleBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHeaderShare = btnHeaderShare;
        this.cartFloatView = cartFloatView;
        this.categoryGotoTopView = categoryGotoTopView;
        this.categoryThreeIndicator = categoryThreeIndicator;
        this.categoryThreeIndicatorArrow = categoryThreeIndicatorArrow;
        this.categoryThreeIndicatorArrowBtn = categoryThreeIndicatorArrowBtn;
        this.categoryThreeIndicatorSelectHintText = categoryThreeIndicatorSelectHintText;
        this.loadingLayout = loadingLayout;
        this.productListview = productListview;
        this.subcategoryFilter = subcategoryFilter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.titleArrow = titleArrow;
        this.titleBack = titleBack;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    /**
     * Implementations also register the model for change notifications and schedule a rebind, so
     * assigning mViewModel directly would skip both.
     */
    public abstract void setViewModel(@Nullable CategoryProductViewModel viewModel);

    @Nullable
    public CategoryProductViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that uses the process-wide default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_category against root; with attachToRoot false, root only supplies
        // layout parameters and the view is not added to it.
        return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form, again using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the inflated view is never attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View view) {
        // Binds an existing view already inflated from fragment_category instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view came from fragment_category; the layout id lets the base
        // class pick the matching implementation.
        return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
    }
}
