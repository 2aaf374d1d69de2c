/*
 * Binds the goods description screen's layout to typed view references and to three bindable
 * values: a V2GoodsDetail, a selected tab index and the V2GoodsDetailDescriptionActivity. Callers
 * get an instance from a static inflate overload, which inflates
 * R.layout.activity_goods_detail_description_v2, or from bind on a view that already exists. Each
 * overload without a component argument forwards to its deprecated sibling with
 * DataBindingUtil.getDefaultComponent(). The view fields are fixed in the constructor, and the
 * bindable fields change only through the abstract setters.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailDescriptionActivity;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.CommonAdListView;

/**
 * The class is abstract, so it cannot be constructed with new; the static factories below are the
 * way to get an instance, typed as this class.
 */
public abstract class ActivityGoodsDetailDescriptionV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goodDetailInfoServiceLayout;

  @NonNull
  public final FrameLayout goodDetailInfoTabContant;

  @NonNull
  public final RadioGroup goodDetailTab;

  @NonNull
  public final LinearLayout ivGoodDetailKnowHaitao;

  @NonNull
  public final CommonAdListView productDetailDescriptionLayout;

  @NonNull
  public final CommonAdListView productDetailKnowMoreLayout;

  @NonNull
  public final LinearLayout returnInstruction;

  @NonNull
  public final SDKTitleBar sdkTitlebar;

  @NonNull
  public final RadioButton tvGoodDetailConsultation;

  @NonNull
  public final RadioButton tvGoodDetailConsumerNotice;

  @NonNull
  public final TextView tvGoodDetailDivide;

  @NonNull
  public final RadioButton tvGoodDetailInfo;

  @NonNull
  public final RadioButton tvGoodDetailInfoKnowMore;

  @NonNull
  public final TextView tvGoodDetailKnowContent;

  @NonNull
  public final TextView tvGotoReturnDetail;

  @NonNull
  public final TextView tvReturnTips;

  /**
   * Stays null until setGoodDetail stores a value, so getGoodDetail can return null.
   */
  @Bindable
  protected V2GoodsDetail mGoodDetail;

  /**
   * A primitive int, so before setSelectTab is called getSelectTab returns 0, not null.
   */
  @Bindable
  protected int mSelectTab;

  /**
   * Null until setActivity is called.
   */
  @Bindable
  protected V2GoodsDetailDescriptionActivity mActivity;

  protected ActivityGoodsDetailDescriptionV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout goodDetailInfoServiceLayout,
      FrameLayout goodDetailInfoTabContant, RadioGroup goodDetailTab,
      LinearLayout ivGoodDetailKnowHaitao, CommonAdListView productDetailDescriptionLayout,
      CommonAdListView productDetailKnowMoreLayout, LinearLayout returnInstruction,
      SDKTitleBar sdkTitlebar, RadioButton tvGoodDetailConsultation,
      RadioButton tvGoodDetailConsumerNotice, TextView tvGoodDetailDivide,
      RadioButton tvGoodDetailInfo, RadioButton tvGoodDetailInfoKnowMore,
      TextView tvGoodDetailKnowContent, TextView tvGotoReturnDetail, TextView tvReturnTips) {
    // Java requires the superclass constructor to run before the fields below are assigned, and it
    // receives the local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned exactly once here and is final afterwards, so a given
    // binding keeps these view instances.
    this.goodDetailInfoServiceLayout = goodDetailInfoServiceLayout;
    this.goodDetailInfoTabContant = goodDetailInfoTabContant;
    this.goodDetailTab = goodDetailTab;
    this.ivGoodDetailKnowHaitao = ivGoodDetailKnowHaitao;
    this.productDetailDescriptionLayout = productDetailDescriptionLayout;
    this.productDetailKnowMoreLayout = productDetailKnowMoreLayout;
    this.returnInstruction = returnInstruction;
    this.sdkTitlebar = sdkTitlebar;
    this.tvGoodDetailConsultation = tvGoodDetailConsultation;
    this.tvGoodDetailConsumerNotice = tvGoodDetailConsumerNotice;
    this.tvGoodDetailDivide = tvGoodDetailDivide;
    this.tvGoodDetailInfo = tvGoodDetailInfo;
    this.tvGoodDetailInfoKnowMore = tvGoodDetailInfoKnowMore;
    this.tvGoodDetailKnowContent = tvGoodDetailKnowContent;
    this.tvGotoReturnDetail = tvGotoReturnDetail;
    this.tvReturnTips = tvReturnTips;
  }

  /**
   * Abstract, so a concrete subclass must implement it.
   */
  public abstract void setGoodDetail(@Nullable V2GoodsDetail goodDetail);

  @Nullable
  public V2GoodsDetail getGoodDetail() {
    return mGoodDetail;
  }

  public abstract void setSelectTab(int selectTab);

  public int getSelectTab() {
    return mSelectTab;
  }

  public abstract void setActivity(@Nullable V2GoodsDetailDescriptionActivity activity);

  @Nullable
  public V2GoodsDetailDescriptionActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGoodsDetailDescriptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers need not pass a component; the
    // result matches the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailDescriptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot pass straight through to inflateInternal: with attachToRoot true
    // the inflated layout is added to root, and with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityGoodsDetailDescriptionV2Binding>inflateInternal(inflater, R.layout.activity_goods_detail_description_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailDescriptionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut as above, but for inflation without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailDescriptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view has no parent and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityGoodsDetailDescriptionV2Binding>inflateInternal(inflater, R.layout.activity_goods_detail_description_v2, null, false, component);
  }

  public static ActivityGoodsDetailDescriptionV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailDescriptionV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which layout the view is expected to come from; the result of the
    // superclass bind is cast to this type.
    return (ActivityGoodsDetailDescriptionV2Binding)bind(component, view, R.layout.activity_goods_detail_description_v2);
  }
}
