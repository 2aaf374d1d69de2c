/*
 * Declares typed handles for the gallery layout's views with ids, plus the single view-model
 * variable, and leaves setViewModel to the concrete subclass. The static inflate and bind methods
 * all resolve to the same layout resource, either inflating it fresh or wrapping a view that
 * already exists. The overloads without a component argument pass the default binding component.
 * The view fields are assigned once in the constructor from views that the subclass has located.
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

import com.google.android.material.internal.BaselineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.view.GoodsDetailGalleryViewPager;
import com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel;

public abstract class ActivityGalleryGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final TextView goodDetailViewpagerCount;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final GoodsDetailGalleryViewPager vp;

  /**
   * Last model passed to setViewModel, and null until then; the subclass reads it while binding
   * and in its click callbacks.
   */
  @Bindable
  protected GoodsDetailGalleryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the implementation
   * passes 1, for the view model.
   */
  protected ActivityGalleryGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, BaselineLayout baseline,
      TextView goodDetailViewpagerCount, ConstraintLayout parentView,
      GoodsDetailGalleryViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.baseline = baseline;
    this.goodDetailViewpagerCount = goodDetailViewpagerCount;
    this.parentView = parentView;
    this.vp = vp;
  }

  /**
   * Implementations register for the model's property changes and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable GoodsDetailGalleryViewModel viewModel);

  @Nullable
  public GoodsDetailGalleryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated root is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityGalleryGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_gallery_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached.
    return ViewDataBinding.<ActivityGalleryGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_gallery_goods_detail, null, false, component);
  }

  public static ActivityGalleryGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id, so the view should be this
    // layout's root.
    return (ActivityGalleryGoodsDetailBinding)bind(component, view, R.layout.activity_gallery_goods_detail);
  }
}
