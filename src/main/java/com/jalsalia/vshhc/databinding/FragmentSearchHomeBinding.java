/*
 * Declares the typed view fields and the bindable view-model slot for the search home layout. It
 * also provides static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind, which choose
 * the concrete binding class for the layout. That concrete class passes the located views into the
 * protected constructor and implements setViewModel.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;

public abstract class FragmentSearchHomeBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel mViewModel;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.ImageView searchHomeBack;

    @NonNull
    public final android.widget.TextView searchHomeBtn;

    @NonNull
    public final android.widget.ImageView searchHomeClear;

    @NonNull
    public final android.widget.EditText searchHomeEdt;

    @NonNull
    public final com.jalsalia.vshhc.sale.view.SearchHomeFrame searchHomeHistoryFlowFrame;

    @NonNull
    public final android.widget.ImageView searchHomeIcon;

    @NonNull
    public final com.jalsalia.vshhc.sale.view.SearchSuggestFrame searchHomeSuggestFrame;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchHomeTitleLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;


    /**
     * Delegates using the default binding component that was set through DataBindingUtil.
     */
    public static FragmentSearchHomeBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchHomeBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters, and when attachToRoot is true the inflated view is
        // also added to root.
        return androidx.databinding.ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(layoutInflater, R.layout.fragment_search_home, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned binding's root view is not attached to any view
     * group.
     */
    public static FragmentSearchHomeBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchHomeBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(layoutInflater, R.layout.fragment_search_home, null, false, component);
    }

    /**
     * Binds a view that was already inflated from the search home layout, using the default
     * component.
     */
    public static FragmentSearchHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the view came from fragment_search_home, the layout id passed
        // along here.
        return (FragmentSearchHomeBinding)bind(component, view, R.layout.fragment_search_home);
    }


    /**
     * The concrete subclass supplies each view it has already looked up. _localFieldCount sizes
     * the table of observable objects that this binding can watch.
     */
    protected FragmentSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.ImageView searchHomeBack
        , android.widget.TextView searchHomeBtn
        , android.widget.ImageView searchHomeClear
        , android.widget.EditText searchHomeEdt
        , com.jalsalia.vshhc.sale.view.SearchHomeFrame searchHomeHistoryFlowFrame
        , android.widget.ImageView searchHomeIcon
        , com.jalsalia.vshhc.sale.view.SearchSuggestFrame searchHomeSuggestFrame
        , androidx.constraintlayout.widget.ConstraintLayout searchHomeTitleLayout
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
    ) {
        // The superclass call runs first, so the view fields are assigned only after the base
        // binding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.searchHomeBack = searchHomeBack;
        this.searchHomeBtn = searchHomeBtn;
        this.searchHomeClear = searchHomeClear;
        this.searchHomeEdt = searchHomeEdt;
        this.searchHomeHistoryFlowFrame = searchHomeHistoryFlowFrame;
        this.searchHomeIcon = searchHomeIcon;
        this.searchHomeSuggestFrame = searchHomeSuggestFrame;
        this.searchHomeTitleLayout = searchHomeTitleLayout;
        this.titleLayout = titleLayout;
    }
    // getters and abstract setters
    public abstract void setViewModel(@Nullable com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel ViewModel);
    /**
     * Returns null until setViewModel stores a model.
     */
    @Nullable
    public com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel getViewModel() {
        return mViewModel;
    }
}
