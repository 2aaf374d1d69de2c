/*
 * Declares the typed handle for a video page layout: a TXCloudVideoView, two image views and three
 * bindable values, which are a loading flag, an album flag and a VodPlayerState. The abstract
 * setters are implemented by a layout-specific subclass, and the getters here just return the
 * stored fields. Instances come from the static inflate and bind methods, which all pass the
 * fragment_good_detail_viewpage_video layout id to the base class.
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.VodPlayerState;

public abstract class FragmentGoodDetailViewpageVideoBinding extends ViewDataBinding {
    @NonNull
    public final TXCloudVideoView detailGoodsVideoView;

    @NonNull
    public final ImageView detailGoodsVideoViewAlbum;

    @NonNull
    public final ImageView detailGoodsVideoViewPlay;

    /**
     * Both booleans stay false until their setters run; mPlayState may be null.
     */
    @Bindable
    protected boolean mShowLoading;

    @Bindable
    protected boolean mShowAlbum;

    @Bindable
    protected VodPlayerState mPlayState;

    /**
     * Stores the three views in argument order; _localFieldCount is the number of observable slots
     * the base class tracks.
     */
    protected FragmentGoodDetailViewpageVideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TXCloudVideoView detailGoodsVideoView,
        ImageView detailGoodsVideoViewAlbum, ImageView detailGoodsVideoViewPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailGoodsVideoView = detailGoodsVideoView;
        this.detailGoodsVideoViewAlbum = detailGoodsVideoViewAlbum;
        this.detailGoodsVideoViewPlay = detailGoodsVideoViewPlay;
    }

    public abstract void setShowLoading(boolean showLoading);

    public boolean getShowLoading() {
        return mShowLoading;
    }

    public abstract void setShowAlbum(boolean showAlbum);

    public boolean getShowAlbum() {
        return mShowAlbum;
    }

    public abstract void setPlayState(@Nullable VodPlayerState playState);

    public VodPlayerState getPlayState() {
        return mPlayState;
    }

    @NonNull
    public static FragmentGoodDetailViewpageVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload below accepts
        // an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoodDetailViewpageVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<FragmentGoodDetailViewpageVideoBinding>inflateInternal(inflater, R.layout.fragment_good_detail_viewpage_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGoodDetailViewpageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoodDetailViewpageVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated view gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.<FragmentGoodDetailViewpageVideoBinding>inflateInternal(inflater, R.layout.fragment_good_detail_viewpage_video, null, false, component);
    }

    @NonNull
    public static FragmentGoodDetailViewpageVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoodDetailViewpageVideoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from this same layout.
        return (FragmentGoodDetailViewpageVideoBinding)bind(component, view, R.layout.fragment_good_detail_viewpage_video);
    }
}
