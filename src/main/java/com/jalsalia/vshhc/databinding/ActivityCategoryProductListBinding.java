/*
 * Declares the typed view references for the activity_category_product_list layout and holds a
 * CategoryProductViewModel. The actual binding work and setViewModel are left to a concrete
 * subclass. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.activity_category_product_list and casts the result to this type. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Abstract, so callers get instances only through the static inflate or bind methods, which return
 * a subclass that implements setViewModel.
 */
public abstract class ActivityCategoryProductListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnHeaderMenu;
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
     * Protected so the subclass's setViewModel can store into it; getViewModel returns it and
     * gives null until a view model is set.
     */
    @Bindable
    protected CategoryProductViewModel mViewModel;

    /**
     * The view arguments are stored as passed, in this order, into the matching final fields.
     * _localFieldCount tells the base class how many observed objects the subclass will register.
     */
    protected ActivityCategoryProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnHeaderMenu, ImageView btnHeaderShare, CartFloatView cartFloatView, GoodsListScrollTopView categoryGotoTopView, CategoryThreeIndicatorView categoryThreeIndicator, ImageView categoryThreeIndicatorArrow, FrameLayout categoryThreeIndicatorArrowBtn, TextView categoryThreeIndicatorSelectHintText, LoadingLayout loadingLayout, V2GoodsListView productListview, FilterView subcategoryFilter, SwipeRefreshLayout swipeRefreshLayout, LinearLayout title, ImageView titleArrow, ImageView titleBack, RelativeLayout titleBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHeaderMenu = btnHeaderMenu;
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
     * The subclass stores the value in mViewModel and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable CategoryProductViewModel viewModel);

    @Nullable
    public CategoryProductViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCategoryProductListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root may be null. When attachToRoot is true, the inflated views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCategoryProductListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the cast matches the binding class made for that layout;
        // component is passed through untyped.
        return (ActivityCategoryProductListBinding)inflateInternal(inflater,
            R.layout.activity_category_product_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCategoryProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree.
        return inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCategoryProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the inflated root gets no layout params from a container.
        return (ActivityCategoryProductListBinding)inflateInternal(inflater,
            R.layout.activity_category_product_list, null
            , false, component);
    }

    @NonNull
    public static ActivityCategoryProductListBinding bind(@NonNull View view) {
        // For views that were already inflated from this layout, e.g. by setContentView, this
        // wraps them without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCategoryProductListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets the lookup find the binding class for this layout; the view should be
        // the root of an inflated activity_category_product_list.
        return (ActivityCategoryProductListBinding)bind(component, view,
            R.layout.activity_category_product_list);
    }
}
