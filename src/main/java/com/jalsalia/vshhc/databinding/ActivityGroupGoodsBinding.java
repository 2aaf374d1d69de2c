/*
 * Abstract data-binding class for the activity_group_goods layout: it holds final references to
 * ten views of that layout, one bindable V2ProductListViewModel, and static factories that create
 * the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that call
 * ViewDataBinding.inflateInternal with R.layout.activity_group_goods. bind(View) goes the same way
 * through bind(component, view, layout id). A concrete subclass implements setViewModel, and
 * getViewModel only returns the field that setter stores.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.GoodsListScrollTopView;
import com.jalsalia.vshhc.sale.view.ProductHeaderView;
import com.jalsalia.vshhc.sale.view.RecommendBrandView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;
import com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel;

public abstract class ActivityGroupGoodsBinding extends ViewDataBinding {
  @NonNull
  public final V2GoodsListView aslvProductList;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final CartFloatView productCartFlow;

  @NonNull
  public final GoodsListScrollTopView productGotoTopView;

  @NonNull
  public final ProductHeaderView productListHeader;

  @NonNull
  public final RecommendBrandView productListRecommendHorizontal;

  @NonNull
  public final RecommendBrandView productListRecommendVetical;

  @NonNull
  public final ScrollableLayout productListScrollableLayout;

  /**
   * Written only by the subclass's setViewModel; it stays null until a model is set, and
   * getViewModel hands it back as is.
   */
  @Bindable
  protected V2ProductListViewModel mViewModel;

  /**
   * Views arrive already looked up and are stored once in final fields, so they cannot be replaced
   * later. _localFieldCount tells the base class how many observable objects this binding watches;
   * ActivityGroupGoodsBindingImpl passes 1, for the view model.
   */
  protected ActivityGroupGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      V2GoodsListView aslvProductList, FilterView filterView, LinearLayout headerLayout,
      LoadingLayout loadingLayout, CartFloatView productCartFlow,
      GoodsListScrollTopView productGotoTopView, ProductHeaderView productListHeader,
      RecommendBrandView productListRecommendHorizontal,
      RecommendBrandView productListRecommendVetical, ScrollableLayout productListScrollableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aslvProductList = aslvProductList;
    this.filterView = filterView;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.productCartFlow = productCartFlow;
    this.productGotoTopView = productGotoTopView;
    this.productListHeader = productListHeader;
    this.productListRecommendHorizontal = productListRecommendHorizontal;
    this.productListRecommendVetical = productListRecommendVetical;
    this.productListScrollableLayout = productListScrollableLayout;
  }

  public abstract void setViewModel(@Nullable V2ProductListViewModel viewModel);

  @Nullable
  public V2ProductListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGroupGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent root, attachToRoot decides whether the inflated tree is added to it; with a
    // null root the flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupGoodsBinding>inflateInternal(inflater, R.layout.activity_group_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ActivityGroupGoodsBinding>inflateInternal(inflater, R.layout.activity_group_goods, null, false, component);
  }

  public static ActivityGroupGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view tree already inflated from activity_group_goods; the result is cast to this
    // type.
    return (ActivityGroupGoodsBinding)bind(component, view, R.layout.activity_group_goods);
  }
}
