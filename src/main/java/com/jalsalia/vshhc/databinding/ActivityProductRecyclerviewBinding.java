/*
 * Declares the binding for the activity_product_recyclerview layout: typed final references to its
 * views, the bindable V2ProductListViewModel, and static factories that inflate or bind that
 * layout. A concrete subclass must implement setViewModel; the factories return instances of it
 * through ViewDataBinding.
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
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.sale.view.AutoSizeImageView;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.GoodsListScrollTopView;
import com.jalsalia.vshhc.sale.view.ProductBrandHeaderView;
import com.jalsalia.vshhc.sale.view.ProductHeaderView;
import com.jalsalia.vshhc.sale.view.RecommendCategoryView;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;
import com.jalsalia.vshhc.sale.viewmodel.V2ProductListViewModel;

/**
 * Each view field is assigned once in the constructor and is non-null by annotation.
 */
public abstract class ActivityProductRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final V2GoodsListView aslvProductList;

  @NonNull
  public final GoodsListScrollTopView gotoTopView;

  @NonNull
  public final AutoSizeImageView headerImageview;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FilterView pagerStrip;

  @NonNull
  public final CartFloatView productCartFlow;

  @NonNull
  public final ProductBrandHeaderView productListBrandHeader;

  @NonNull
  public final ProductHeaderView productListHeader;

  @NonNull
  public final RecommendCategoryView productListRecommendHorizontal;

  @NonNull
  public final RecommendCategoryView productListRecommendVetical;

  @NonNull
  public final ScrollableLayout productListScrollableLayout;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it, possibly null.
   */
  @Bindable
  protected V2ProductListViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * subclass may register.
   */
  protected ActivityProductRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, V2GoodsListView aslvProductList, GoodsListScrollTopView gotoTopView,
      AutoSizeImageView headerImageview, LinearLayout headerLayout, FilterView pagerStrip,
      CartFloatView productCartFlow, ProductBrandHeaderView productListBrandHeader,
      ProductHeaderView productListHeader, RecommendCategoryView productListRecommendHorizontal,
      RecommendCategoryView productListRecommendVetical,
      ScrollableLayout productListScrollableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aslvProductList = aslvProductList;
    this.gotoTopView = gotoTopView;
    this.headerImageview = headerImageview;
    this.headerLayout = headerLayout;
    this.pagerStrip = pagerStrip;
    this.productCartFlow = productCartFlow;
    this.productListBrandHeader = productListBrandHeader;
    this.productListHeader = productListHeader;
    this.productListRecommendHorizontal = productListRecommendHorizontal;
    this.productListRecommendVetical = productListRecommendVetical;
    this.productListScrollableLayout = productListScrollableLayout;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable V2ProductListViewModel viewModel);

  @Nullable
  public V2ProductListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id; attachToRoot decides whether the new view is added
    // to root or only uses it for layout parameters.
    return ViewDataBinding.<ActivityProductRecyclerviewBinding>inflateInternal(inflater, R.layout.activity_product_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: the view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false so the inflated view is never attached.
    return ViewDataBinding.<ActivityProductRecyclerviewBinding>inflateInternal(inflater, R.layout.activity_product_recyclerview, null, false, component);
  }

  public static ActivityProductRecyclerviewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id selects
    // which binding class is created for the view.
    return (ActivityProductRecyclerviewBinding)bind(component, view, R.layout.activity_product_recyclerview);
  }
}
