/*
 * Abstract binding for the big-image gallery layout. It holds the five views that have ids, the
 * bindable view model field, and static factories that inflate that layout or bind an existing
 * view to it. The overloads without a component delegate to the ones that take DataBindingUtil's
 * default component. setViewModel is left to the subclass, which also fills mViewModel.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.BaselineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.view.GoodsDetailBigImageViewPager;
import com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel;
import com.jalsalia.vshhc.sale.view.StatusBarHeightView;

public abstract class ActivityGalleryGoodsDetailBigImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final BaselineLayout baseline;
    @NonNull
    public final ConstraintLayout parentView;
    @NonNull
    public final StatusBarHeightView statusBar;
    @NonNull
    public final GoodsDetailBigImageViewPager vp;
    /**
     * Written by the subclass's setViewModel. Until then getViewModel returns null.
     */
    @Bindable
    protected GoodsDetailBigImageViewModel mViewModel;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable fields this
     * binding tracks. The subclass passes 1.
     */
    protected ActivityGalleryGoodsDetailBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back, BaselineLayout baseline, ConstraintLayout parentView, StatusBarHeightView statusBar
        , GoodsDetailBigImageViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.baseline = baseline;
        this.parentView = parentView;
        this.statusBar = statusBar;
        this.vp = vp;
    }

    public abstract void setViewModel(@Nullable GoodsDetailBigImageViewModel viewModel);

    @Nullable
    public GoodsDetailBigImageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGalleryGoodsDetailBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root but attaches only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryGoodsDetailBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixes the layout to activity_gallery_goods_detail_big_image, so this class only fits
        // that layout.
        return ViewDataBinding.<ActivityGalleryGoodsDetailBigImageBinding>inflateInternal(inflater, R.layout.activity_gallery_goods_detail_big_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGalleryGoodsDetailBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryGoodsDetailBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attach false, so the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<ActivityGalleryGoodsDetailBigImageBinding>inflateInternal(inflater, R.layout.activity_gallery_goods_detail_big_image, null, false, component);
    }
    @NonNull
    public static ActivityGalleryGoodsDetailBigImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGalleryGoodsDetailBigImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityGalleryGoodsDetailBigImageBinding)bind(component, view, R.layout.activity_gallery_goods_detail_big_image);
    }
}
