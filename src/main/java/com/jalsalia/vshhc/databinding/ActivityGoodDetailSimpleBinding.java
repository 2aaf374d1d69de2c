/*
 * Exposes each view of the activity_good_detail_simple layout that needs a field as a typed final
 * field, and holds a SimpleGoodsDetailViewModel slot that subclasses fill through setViewModel.
 * The static inflate overloads build a fresh view tree from that layout id, while bind wraps a
 * tree that already exists. The overloads without a component pass DataBindingUtil's default
 * component to the overloads marked deprecated.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextLayout;
import com.jalsalia.vshhc.sale.viewmodel.SimpleGoodsDetailViewModel;

public abstract class ActivityGoodDetailSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoodDetailBack;

  @NonNull
  public final View goodDetailActionBar;

  @NonNull
  public final LinearLayout goodDetailBottomBar;

  @NonNull
  public final TextView goodDetailBottomView;

  @NonNull
  public final TextView gotoTopView;

  @NonNull
  public final PullToNextLayout pullToNextLayout;

  /**
   * Protected so the subclass setter can write it directly; it stays null until setViewModel is
   * given a non-null model.
   */
  @Bindable
  protected SimpleGoodsDetailViewModel mViewModel;

  /**
   * The views arrive already located, so the constructor only stores them; _localFieldCount tells
   * ViewDataBinding how many observed slots to allocate, and the Impl subclass passes 1.
   */
  protected ActivityGoodDetailSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoodDetailBack, View goodDetailActionBar, LinearLayout goodDetailBottomBar,
      TextView goodDetailBottomView, TextView gotoTopView, PullToNextLayout pullToNextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoodDetailBack = btnGoodDetailBack;
    this.goodDetailActionBar = goodDetailActionBar;
    this.goodDetailBottomBar = goodDetailBottomBar;
    this.goodDetailBottomView = goodDetailBottomView;
    this.gotoTopView = gotoTopView;
    this.pullToNextLayout = pullToNextLayout;
  }

  /**
   * The Impl subclass only stores the model here, without marking any binding as dirty.
   */
  public abstract void setViewModel(@Nullable SimpleGoodsDetailViewModel viewModel);

  @Nullable
  public SimpleGoodsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGoodDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id, so the returned binding always matches
    // activity_good_detail_simple.
    return ViewDataBinding.<ActivityGoodDetailSimpleBinding>inflateInternal(inflater, R.layout.activity_good_detail_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodDetailSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must attach getRoot() itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityGoodDetailSimpleBinding>inflateInternal(inflater, R.layout.activity_good_detail_simple, null, false, component);
  }

  public static ActivityGoodDetailSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodDetailSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an activity_good_detail_simple tree, since the
    // lookup uses that layout id and the result is cast to this type.
    return (ActivityGoodDetailSimpleBinding)bind(component, view, R.layout.activity_good_detail_simple);
  }
}
