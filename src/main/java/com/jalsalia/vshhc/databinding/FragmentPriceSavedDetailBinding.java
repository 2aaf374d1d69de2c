/*
 * Binds the price-saved detail layout: it exposes its coupon row, coupon arrow, price view, close
 * icon, title bar and title text, plus two bindable values, checkCount and a CartDetail. The
 * setters for those values are abstract, so a concrete subclass decides how they reach the views.
 * The getters return whatever was last stored. The static inflate and bind overloads all use the
 * same layout resource, and the overloads without a component fall back to DataBindingUtil's
 * default component.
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

import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartPriceView;

public abstract class FragmentPriceSavedDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout cartSavedCoupon;

  @NonNull
  public final ImageView cartSavedCouponNav;

  @NonNull
  public final FlowerCartPriceView cartSavedPriceview;

  @NonNull
  public final ImageView cartSavedTitleClose;

  @NonNull
  public final ConstraintLayout cartSavedTitleLayout;

  @NonNull
  public final TextView cartSavedTitleText;

  /**
   * Starts at 0 until setCheckCount stores a value.
   */
  @Bindable
  protected int mCheckCount;

  /**
   * Null until setCartDetail is called. getCartDetail can therefore return null.
   */
  @Bindable
  protected CartDetail mCartDetail;

  /**
   * The six views are the ones located in the inflated layout. _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected FragmentPriceSavedDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cartSavedCoupon, ImageView cartSavedCouponNav,
      FlowerCartPriceView cartSavedPriceview, ImageView cartSavedTitleClose,
      ConstraintLayout cartSavedTitleLayout, TextView cartSavedTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartSavedCoupon = cartSavedCoupon;
    this.cartSavedCouponNav = cartSavedCouponNav;
    this.cartSavedPriceview = cartSavedPriceview;
    this.cartSavedTitleClose = cartSavedTitleClose;
    this.cartSavedTitleLayout = cartSavedTitleLayout;
    this.cartSavedTitleText = cartSavedTitleText;
  }

  /**
   * Left to the subclass, which is expected to store into mCheckCount so that getCheckCount
   * reflects it.
   */
  public abstract void setCheckCount(int checkCount);

  public int getCheckCount() {
    return mCheckCount;
  }

  public abstract void setCartDetail(@Nullable CartDetail cartDetail);

  @Nullable
  public CartDetail getCartDetail() {
    return mCartDetail;
  }

  @NonNull
  public static FragmentPriceSavedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceSavedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentPriceSavedDetailBinding>inflateInternal(inflater, R.layout.fragment_price_saved_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceSavedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceSavedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentPriceSavedDetailBinding>inflateInternal(inflater, R.layout.fragment_price_saved_detail, null, false, component);
  }

  @NonNull
  public static FragmentPriceSavedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceSavedDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The layout id makes the cast to this type
    // hold.
    return (FragmentPriceSavedDetailBinding)bind(component, view, R.layout.fragment_price_saved_detail);
  }
}
