/*
 * Exposes the view-model-bound good-detail layout: it holds its recycler view and pull-to-refresh
 * frame, and a bindable V2GoodsDetailViewModel whose setter is left to the concrete subclass. The
 * static inflate and bind overloads all resolve to the same layout resource. The overloads without
 * a component pass the default component from DataBindingUtil, so callers normally need only an
 * inflater or a view.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.GoodsDetailRecyclerView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class FragmentGooddetailV2Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final GoodsDetailRecyclerView goodsDetailRecyclerview;

  @NonNull
  public final PtrClassicFrameLayout rotateHeaderWebViewFrame;

  /**
   * Read by getViewModel. It is written only through the subclass's setViewModel, and it stays
   * null until then.
   */
  @Bindable
  protected V2GoodsDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The two views are the
   * ones located in the inflated layout.
   */
  protected FragmentGooddetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsDetailRecyclerView goodsDetailRecyclerview, PtrClassicFrameLayout rotateHeaderWebViewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsDetailRecyclerview = goodsDetailRecyclerview;
    this.rotateHeaderWebViewFrame = rotateHeaderWebViewFrame;
  }

  public abstract void setViewModel(@Nullable V2GoodsDetailViewModel viewModel);

  @Nullable
  public V2GoodsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGooddetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGooddetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching it only if attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentGooddetailV2Binding>inflateInternal(inflater, R.layout.fragment_gooddetail_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGooddetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGooddetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout has no parent and is never attached, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentGooddetailV2Binding>inflateInternal(inflater, R.layout.fragment_gooddetail_v2, null, false, component);
  }

  @NonNull
  public static FragmentGooddetailV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGooddetailV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast holds because the layout id selects
    // this binding type.
    return (FragmentGooddetailV2Binding)bind(component, view, R.layout.fragment_gooddetail_v2);
  }
}
