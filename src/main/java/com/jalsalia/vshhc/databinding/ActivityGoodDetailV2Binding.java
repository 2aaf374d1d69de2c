/*
 * Exposes each view of the activity_good_detail_v2 layout that needs a field as a typed final
 * field, and holds a bindable V2GoodsDetailViewModel slot. The same factory pattern as the simple
 * binding applies: inflate builds a fresh tree from this layout id, while bind wraps a tree that
 * already exists, and the component-free overloads supply DataBindingUtil's default component.
 * Several fields use the app's own view classes rather than platform types, so callers can reach
 * their methods without casting. The constructor is the only place the fields are assigned, and it
 * takes every view by position.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.LoopOneGifImageView;
import com.jalsalia.vshhc.sale.view.LotteryFloatView;
import com.jalsalia.vshhc.sale.view.ProductDetailsAddCartView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel;

public abstract class ActivityGoodDetailV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoodDetailBack;

  @NonNull
  public final ImageView btnGoodDetailShare;

  /**
   * Typed as LoopOneGifImageView rather than ImageView, unlike the neighbouring share button, so
   * its own methods are reachable directly.
   */
  @NonNull
  public final LoopOneGifImageView btnGoodDetailShareActive;

  @NonNull
  public final ImageView btnHeaderMenu;

  @NonNull
  public final View goodDetailActionBar;

  /**
   * Each of the three anchor groups (base info, dct image, recommend) has the same shape: a
   * ConstraintLayout, a line View and a title TextView, declared in that order.
   */
  @NonNull
  public final ConstraintLayout goodDetailAnchorBaseInfo;

  @NonNull
  public final View goodDetailAnchorBaseInfoLine;

  @NonNull
  public final TextView goodDetailAnchorBaseInfoTitle;

  @NonNull
  public final ConstraintLayout goodDetailAnchorDctImage;

  @NonNull
  public final View goodDetailAnchorDctImageLine;

  @NonNull
  public final TextView goodDetailAnchorDctImageTitle;

  @NonNull
  public final ConstraintLayout goodDetailAnchorRecommend;

  @NonNull
  public final View goodDetailAnchorRecommendLine;

  @NonNull
  public final TextView goodDetailAnchorRecommendTitle;

  @NonNull
  public final LinearLayout goodDetailBottomBar;

  /**
   * In the simple binding, a field with this name is a TextView, but here it is a
   * ProductDetailsAddCartView. Code that handles both bindings cannot treat the two fields as the
   * same type.
   */
  @NonNull
  public final ProductDetailsAddCartView goodDetailBottomView;

  @NonNull
  public final ConstraintLayout goodDetailCpsBar;

  @NonNull
  public final ImageView goodDetailCpsLogoImg;

  @NonNull
  public final TextView goodDetailHotkeyText;

  @NonNull
  public final ConstraintLayout goodDetailLimitSaleBar;

  @NonNull
  public final ImageView goodDetailLimitSaleClose;

  @NonNull
  public final TextView goodDetailLimitSaleMsg;

  @NonNull
  public final TextView goodDetailLimitSaleTag;

  /**
   * Typed as LotteryFloatView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final LotteryFloatView goodDetailLotteryFloat;

  @NonNull
  public final ConstraintLayout goodDetailSearchEdt;

  @NonNull
  public final ImageView goodDetailSearchEdtIcon;

  @NonNull
  public final LinearLayout goodDetailTitleBarAnchors;

  @NonNull
  public final ConstraintLayout goodDetailTitleBarLayout;

  @NonNull
  public final FrameLayout goodsDetailContentFramelayout;

  @NonNull
  public final TextView gotoTopView;

  @NonNull
  public final ImageView pullAnimIv;

  /**
   * Protected so the subclass setter can write it directly; getViewModel returns it as is and
   * gives null until it is set.
   */
  @Bindable
  protected V2GoodsDetailViewModel mViewModel;

  /**
   * The views are matched purely by position, and many neighbours share a type (three ImageViews
   * open the list, and the anchor groups repeat ConstraintLayout, View and TextView). A call with
   * its arguments in the wrong order can therefore still compile while storing views in the wrong
   * fields.
   */
  protected ActivityGoodDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoodDetailBack, ImageView btnGoodDetailShare,
      LoopOneGifImageView btnGoodDetailShareActive, ImageView btnHeaderMenu, View goodDetailActionBar,
      ConstraintLayout goodDetailAnchorBaseInfo, View goodDetailAnchorBaseInfoLine,
      TextView goodDetailAnchorBaseInfoTitle, ConstraintLayout goodDetailAnchorDctImage,
      View goodDetailAnchorDctImageLine, TextView goodDetailAnchorDctImageTitle,
      ConstraintLayout goodDetailAnchorRecommend, View goodDetailAnchorRecommendLine,
      TextView goodDetailAnchorRecommendTitle, LinearLayout goodDetailBottomBar,
      ProductDetailsAddCartView goodDetailBottomView, ConstraintLayout goodDetailCpsBar,
      ImageView goodDetailCpsLogoImg, TextView goodDetailHotkeyText,
      ConstraintLayout goodDetailLimitSaleBar, ImageView goodDetailLimitSaleClose,
      TextView goodDetailLimitSaleMsg, TextView goodDetailLimitSaleTag,
      LotteryFloatView goodDetailLotteryFloat, ConstraintLayout goodDetailSearchEdt,
      ImageView goodDetailSearchEdtIcon, LinearLayout goodDetailTitleBarAnchors,
      ConstraintLayout goodDetailTitleBarLayout, FrameLayout goodsDetailContentFramelayout,
      TextView gotoTopView, ImageView pullAnimIv) {
    // Java requires the parent constructor to run first; only after it returns are the final view
    // fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoodDetailBack = btnGoodDetailBack;
    this.btnGoodDetailShare = btnGoodDetailShare;
    this.btnGoodDetailShareActive = btnGoodDetailShareActive;
    this.btnHeaderMenu = btnHeaderMenu;
    this.goodDetailActionBar = goodDetailActionBar;
    this.goodDetailAnchorBaseInfo = goodDetailAnchorBaseInfo;
    this.goodDetailAnchorBaseInfoLine = goodDetailAnchorBaseInfoLine;
    this.goodDetailAnchorBaseInfoTitle = goodDetailAnchorBaseInfoTitle;
    this.goodDetailAnchorDctImage = goodDetailAnchorDctImage;
    this.goodDetailAnchorDctImageLine = goodDetailAnchorDctImageLine;
    this.goodDetailAnchorDctImageTitle = goodDetailAnchorDctImageTitle;
    this.goodDetailAnchorRecommend = goodDetailAnchorRecommend;
    this.goodDetailAnchorRecommendLine = goodDetailAnchorRecommendLine;
    this.goodDetailAnchorRecommendTitle = goodDetailAnchorRecommendTitle;
    this.goodDetailBottomBar = goodDetailBottomBar;
    this.goodDetailBottomView = goodDetailBottomView;
    this.goodDetailCpsBar = goodDetailCpsBar;
    this.goodDetailCpsLogoImg = goodDetailCpsLogoImg;
    this.goodDetailHotkeyText = goodDetailHotkeyText;
    this.goodDetailLimitSaleBar = goodDetailLimitSaleBar;
    this.goodDetailLimitSaleClose = goodDetailLimitSaleClose;
    this.goodDetailLimitSaleMsg = goodDetailLimitSaleMsg;
    this.goodDetailLimitSaleTag = goodDetailLimitSaleTag;
    this.goodDetailLotteryFloat = goodDetailLotteryFloat;
    this.goodDetailSearchEdt = goodDetailSearchEdt;
    this.goodDetailSearchEdtIcon = goodDetailSearchEdtIcon;
    this.goodDetailTitleBarAnchors = goodDetailTitleBarAnchors;
    this.goodDetailTitleBarLayout = goodDetailTitleBarLayout;
    this.goodsDetailContentFramelayout = goodsDetailContentFramelayout;
    this.gotoTopView = gotoTopView;
    this.pullAnimIv = pullAnimIv;
  }

  /**
   * Subclasses decide whether setting a model also marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable V2GoodsDetailViewModel viewModel);

  @Nullable
  public V2GoodsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGoodDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_good_detail_v2 id, so the returned binding
    // always matches that layout.
    return ViewDataBinding.<ActivityGoodDetailV2Binding>inflateInternal(inflater, R.layout.activity_good_detail_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityGoodDetailV2Binding>inflateInternal(inflater, R.layout.activity_good_detail_v2, null, false, component);
  }

  public static ActivityGoodDetailV2Binding bind(@NonNull View view) {
    // Uses the default component, like the component-free inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodDetailV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_good_detail_v2 tree, since the lookup uses that
    // layout id and the result is cast to this type.
    return (ActivityGoodDetailV2Binding)bind(component, view, R.layout.activity_good_detail_v2);
  }
}
