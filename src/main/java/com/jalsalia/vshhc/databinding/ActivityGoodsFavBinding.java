/*
 * Binds the favourite-goods screen's layout to typed view references and to one bindable
 * V2GoodsFavViewModel. Callers get an instance from a static inflate overload for
 * R.layout.activity_goods_fav, or from bind on an existing view. Each overload without a component
 * argument forwards with DataBindingUtil.getDefaultComponent(). The view references are final once
 * the constructor sets them, and the view model changes only through the abstract setViewModel.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodsFavViewModel;

public abstract class ActivityGoodsFavBinding extends ViewDataBinding {
  @NonNull
  public final CartFloatView cartFlowView;

  @NonNull
  public final ConstraintLayout goodsFavBottom;

  @NonNull
  public final LinearLayout goodsFavFilter;

  @NonNull
  public final SmartRefreshLayout goodsFavRefreshLayout;

  @NonNull
  public final ImageView itemRecyFavGoodsCheckbox;

  @NonNull
  public final SDKTitleBar sdkTitlebar;

  /**
   * Null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected V2GoodsFavViewModel mViewModel;

  protected ActivityGoodsFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartFloatView cartFlowView, ConstraintLayout goodsFavBottom, LinearLayout goodsFavFilter,
      SmartRefreshLayout goodsFavRefreshLayout, ImageView itemRecyFavGoodsCheckbox,
      SDKTitleBar sdkTitlebar) {
    // Java requires the superclass constructor to run first; it receives the component, root view
    // and local field count as passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartFlowView = cartFlowView;
    this.goodsFavBottom = goodsFavBottom;
    this.goodsFavFilter = goodsFavFilter;
    this.goodsFavRefreshLayout = goodsFavRefreshLayout;
    this.itemRecyFavGoodsCheckbox = itemRecyFavGoodsCheckbox;
    this.sdkTitlebar = sdkTitlebar;
  }

  /**
   * Abstract, so a concrete subclass must implement it.
   */
  public abstract void setViewModel(@Nullable V2GoodsFavViewModel viewModel);

  @Nullable
  public V2GoodsFavViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGoodsFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityGoodsFavBinding>inflateInternal(inflater, R.layout.activity_goods_fav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the root view comes back without a parent.
    return ViewDataBinding.<ActivityGoodsFavBinding>inflateInternal(inflater, R.layout.activity_goods_fav, null, false, component);
  }

  public static ActivityGoodsFavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsFavBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which layout the view should belong to; the result is cast to this
    // type.
    return (ActivityGoodsFavBinding)bind(component, view, R.layout.activity_goods_fav);
  }
}
