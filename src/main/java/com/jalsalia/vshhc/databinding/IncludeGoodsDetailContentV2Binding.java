/*
 * Holds typed references to the ten views of the goods detail content layout, plus a
 * V2GoodsDetailViewModel binding variable. The views include two CartProgressCounterButtons, a
 * count TextView and their ConstraintLayout, along with brand, size, gallery, fault image,
 * description and nearby recommendation views. Instances come from the inflate overloads, which
 * inflate R.layout.include_goods_detail_content_v2, or from bind on an existing view.
 * ViewDataBinding creates the concrete subclass, which fills the fields through this constructor
 * and implements setViewModel.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.sdk.cart.ui.view.CartProgressCounterButton;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.ProductDescriptionView;
import com.jalsalia.vshhc.sale.view.GoodsDetailBrandInfoView;
import com.jalsalia.vshhc.sale.view.GoodsDetailFaultImageView;
import com.jalsalia.vshhc.sale.view.GoodsDetailGalleryView;
import com.jalsalia.vshhc.sale.view.GoodsDetailRecommendNearbyView;
import com.jalsalia.vshhc.sale.view.GoodsDetailSizeInfoView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel;

public abstract class IncludeGoodsDetailContentV2Binding extends ViewDataBinding {
  @NonNull
  public final CartProgressCounterButton detailCountNumIncTv;

  @NonNull
  public final ConstraintLayout detailCountNumModifyLl;

  @NonNull
  public final CartProgressCounterButton detailCountNumRedTv;

  @NonNull
  public final TextView detailCountNumShowTv;

  @NonNull
  public final GoodsDetailBrandInfoView detailRecommendBrandView;

  @NonNull
  public final GoodsDetailSizeInfoView goodDetailSizeLayout;

  @NonNull
  public final GoodsDetailGalleryView goodsDetailGalleryView;

  @NonNull
  public final GoodsDetailFaultImageView imageFaultStatement;

  @NonNull
  public final ProductDescriptionView productDetailDescription;

  @NonNull
  public final GoodsDetailRecommendNearbyView recommendListLayout;

  /**
   * Last view model given to setViewModel; it is null until then and is returned as is by
   * getViewModel.
   */
  @Bindable
  protected V2GoodsDetailViewModel mViewModel;

  /**
   * Each view reference is assigned once here and never changes, matching the final fields.
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected IncludeGoodsDetailContentV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CartProgressCounterButton detailCountNumIncTv,
      ConstraintLayout detailCountNumModifyLl, CartProgressCounterButton detailCountNumRedTv,
      TextView detailCountNumShowTv, GoodsDetailBrandInfoView detailRecommendBrandView,
      GoodsDetailSizeInfoView goodDetailSizeLayout, GoodsDetailGalleryView goodsDetailGalleryView,
      GoodsDetailFaultImageView imageFaultStatement, ProductDescriptionView productDetailDescription,
      GoodsDetailRecommendNearbyView recommendListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCountNumIncTv = detailCountNumIncTv;
    this.detailCountNumModifyLl = detailCountNumModifyLl;
    this.detailCountNumRedTv = detailCountNumRedTv;
    this.detailCountNumShowTv = detailCountNumShowTv;
    this.detailRecommendBrandView = detailRecommendBrandView;
    this.goodDetailSizeLayout = goodDetailSizeLayout;
    this.goodsDetailGalleryView = goodsDetailGalleryView;
    this.imageFaultStatement = imageFaultStatement;
    this.productDetailDescription = productDetailDescription;
    this.recommendListLayout = recommendListLayout;
  }

  /**
   * Abstract, so the concrete subclass supplies how a new or null view model is applied to the
   * views.
   */
  public abstract void setViewModel(@Nullable V2GoodsDetailViewModel viewModel);

  @Nullable
  public V2GoodsDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static IncludeGoodsDetailContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null, and a root that may also be null.
   */
  @NonNull
  @Deprecated
  public static IncludeGoodsDetailContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeGoodsDetailContentV2Binding>inflateInternal(inflater, R.layout.include_goods_detail_content_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned view has no parent.
   */
  @NonNull
  public static IncludeGoodsDetailContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGoodsDetailContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeGoodsDetailContentV2Binding>inflateInternal(inflater, R.layout.include_goods_detail_content_v2, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes that view was inflated from
   * include_goods_detail_content_v2.
   */
  public static IncludeGoodsDetailContentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which may be null, in place of the default one.
   */
  @Deprecated
  public static IncludeGoodsDetailContentV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeGoodsDetailContentV2Binding)bind(component, view, R.layout.include_goods_detail_content_v2);
  }
}
