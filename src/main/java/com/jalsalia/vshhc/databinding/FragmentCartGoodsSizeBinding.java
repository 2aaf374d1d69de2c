/*
 * Gives typed access to the views of the fragment_cart_goods_size layout and to one
 * FlowerCartGoodsSizeViewModel variable. The static inflate and bind methods build an instance
 * either by inflating that layout or by wrapping a view tree that already exists. A subclass
 * constructor then fills the public view fields once. setViewModel has no body here, so a concrete
 * subclass decides how a new model is stored and when the views refresh, while getViewModel only
 * returns the stored field.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.BaselineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartGoodsSizeViewModel;

/**
 * Callers obtain instances through the static inflate and bind methods, because the constructor is
 * protected and the class is abstract.
 */
public abstract class FragmentCartGoodsSizeBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned exactly once, in the constructor, and is non-null by
   * annotation. The root, the scroll view and the container layouts are exposed alongside the text
   * and image views so callers can reach any of them directly.
   */
  @NonNull
  public final TextView cartGoodsSizeBtnConfirm;

  @NonNull
  public final ImageView cartGoodsSizeClose;

  @NonNull
  public final ImageView cartGoodsSizeCover;

  @NonNull
  public final TextView cartGoodsSizeDiscount;

  @NonNull
  public final TextView cartGoodsSizeMarketprice;

  @NonNull
  public final TextView cartGoodsSizePrice;

  @NonNull
  public final BaselineLayout cartGoodsSizePriceBase;

  @NonNull
  public final TextView cartGoodsSizePriceCouponAfter;

  @NonNull
  public final ConstraintLayout cartGoodsSizePriceLayout;

  @NonNull
  public final TextView cartGoodsSizePriceQi;

  @NonNull
  public final ConstraintLayout cartGoodsSizeRoot;

  @NonNull
  public final NestedScrollView cartGoodsSizeScrollview;

  @NonNull
  public final TextView cartGoodsSizeTable;

  @NonNull
  public final ConstraintLayout cartGoodsSizeTitleLayout;

  @Bindable
  protected FlowerCartGoodsSizeViewModel mViewModel;

  /**
   * A subclass must pass the views in exactly this parameter order. _localFieldCount tells the
   * base class how many observable slots to reserve for change tracking.
   */
  protected FragmentCartGoodsSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartGoodsSizeBtnConfirm, ImageView cartGoodsSizeClose, ImageView cartGoodsSizeCover,
      TextView cartGoodsSizeDiscount, TextView cartGoodsSizeMarketprice,
      TextView cartGoodsSizePrice, BaselineLayout cartGoodsSizePriceBase,
      TextView cartGoodsSizePriceCouponAfter, ConstraintLayout cartGoodsSizePriceLayout,
      TextView cartGoodsSizePriceQi, ConstraintLayout cartGoodsSizeRoot,
      NestedScrollView cartGoodsSizeScrollview, TextView cartGoodsSizeTable,
      ConstraintLayout cartGoodsSizeTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartGoodsSizeBtnConfirm = cartGoodsSizeBtnConfirm;
    this.cartGoodsSizeClose = cartGoodsSizeClose;
    this.cartGoodsSizeCover = cartGoodsSizeCover;
    this.cartGoodsSizeDiscount = cartGoodsSizeDiscount;
    this.cartGoodsSizeMarketprice = cartGoodsSizeMarketprice;
    this.cartGoodsSizePrice = cartGoodsSizePrice;
    this.cartGoodsSizePriceBase = cartGoodsSizePriceBase;
    this.cartGoodsSizePriceCouponAfter = cartGoodsSizePriceCouponAfter;
    this.cartGoodsSizePriceLayout = cartGoodsSizePriceLayout;
    this.cartGoodsSizePriceQi = cartGoodsSizePriceQi;
    this.cartGoodsSizeRoot = cartGoodsSizeRoot;
    this.cartGoodsSizeScrollview = cartGoodsSizeScrollview;
    this.cartGoodsSizeTable = cartGoodsSizeTable;
    this.cartGoodsSizeTitleLayout = cartGoodsSizeTitleLayout;
  }

  /**
   * Accepts null, per its annotation; how the value is stored and whether a rebind follows is left
   * to the implementing class.
   */
  public abstract void setViewModel(@Nullable FlowerCartGoodsSizeViewModel viewModel);

  @Nullable
  public FlowerCartGoodsSizeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; as with LayoutInflater, attachToRoot true adds the
   * inflated root to root.
   */
  @NonNull
  public static FragmentCartGoodsSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartGoodsSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_cart_goods_size and returns the binding for it,
    // typed through the explicit type argument.
    return ViewDataBinding.<FragmentCartGoodsSizeBinding>inflateInternal(inflater, R.layout.fragment_cart_goods_size, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentCartGoodsSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartGoodsSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent's layout params are applied to the inflated root.
    return ViewDataBinding.<FragmentCartGoodsSizeBinding>inflateInternal(inflater, R.layout.fragment_cart_goods_size, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentCartGoodsSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartGoodsSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast to this
    // type.
    return (FragmentCartGoodsSizeBinding)bind(component, view, R.layout.fragment_cart_goods_size);
  }
}
