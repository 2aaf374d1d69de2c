/*
 * Declares the views of detail_viewpager_layout as final fields, plus a bindable
 * GoodsDetailGalleryViewModel. It also offers static factories that inflate or bind that layout.
 * Every factory goes through ViewDataBinding with R.layout.detail_viewpager_layout; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A subclass supplies setViewModel
 * and the actual lookup of the views.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.internal.BaselineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.viewmodel.GoodsDetailGalleryViewModel;

public abstract class DetailViewpagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BaselineLayout baseline1;
    @NonNull
    public final BaselineLayout baseline2;
    @NonNull
    public final BaselineLayout baseline3;
    @NonNull
    public final ImageView goodsDetailImageBg;
    @NonNull
    public final ImageView goodsDetailStockBg;
    @NonNull
    public final ConstraintLayout goodsDetailStockLayout;
    @NonNull
    public final TextView goodsDetailStockText;
    @NonNull
    public final ViewPager goodsDetailViewpager;
    @NonNull
    public final TextView goodsDetailViewpagerTabPhoto;
    @NonNull
    public final TextView goodsDetailViewpagerTabVideo;
    /**
     * Written by the subclass's setViewModel; getViewModel returns whatever was last set, which
     * may be null.
     */
    @Bindable
    protected GoodsDetailGalleryViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass may register;
     * the view arguments are stored exactly as passed.
     */
    protected DetailViewpagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaselineLayout baseline1
        , BaselineLayout baseline2
        , BaselineLayout baseline3
        , ImageView goodsDetailImageBg
        , ImageView goodsDetailStockBg
        , ConstraintLayout goodsDetailStockLayout
        , TextView goodsDetailStockText
        , ViewPager goodsDetailViewpager
        , TextView goodsDetailViewpagerTabPhoto
        , TextView goodsDetailViewpagerTabVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseline1 = baseline1;
        this.baseline2 = baseline2;
        this.baseline3 = baseline3;
        this.goodsDetailImageBg = goodsDetailImageBg;
        this.goodsDetailStockBg = goodsDetailStockBg;
        this.goodsDetailStockLayout = goodsDetailStockLayout;
        this.goodsDetailStockText = goodsDetailStockText;
        this.goodsDetailViewpager = goodsDetailViewpager;
        this.goodsDetailViewpagerTabPhoto = goodsDetailViewpagerTabPhoto;
        this.goodsDetailViewpagerTabVideo = goodsDetailViewpagerTabVideo;
    }
    public abstract void setViewModel(@Nullable GoodsDetailGalleryViewModel viewModel);
    @Nullable
    public GoodsDetailGalleryViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DetailViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DetailViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the type
        // argument fixes the return type.
        return ViewDataBinding.<DetailViewpagerLayoutBinding>inflateInternal(inflater, R.layout.detail_viewpager_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DetailViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DetailViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view receives no layout
        // parameters from a parent.
        return ViewDataBinding.<DetailViewpagerLayoutBinding>inflateInternal(inflater, R.layout.detail_viewpager_layout, null, false, component);
    }
    public static DetailViewpagerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DetailViewpagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast relies on that view having been inflated from
        // detail_viewpager_layout.
        return (DetailViewpagerLayoutBinding)bind(component, view, R.layout.detail_viewpager_layout);
    }
}
