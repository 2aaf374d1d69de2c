/*
 * Abstract binding holder for the fragment_cart_price_saved_detail layout. It exposes the layout's
 * id-bearing views as final fields and keeps two bindable values, a check count and a CartDetail,
 * whose setters are left to a subclass. Callers get an instance in one of two ways: an inflate
 * overload creates the layout, or bind wraps a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. The getters only return the protected fields, so they
 * reflect whatever the subclass setter last stored.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class FragmentCartPriceSavedDetailBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so a binding instance always
   * refers to the same view objects for its lifetime.
   */
  @NonNull
  public final ConstraintLayout cartSavedCoupon;

  @NonNull
  public final ImageView cartSavedCouponNav;

  @NonNull
  public final FrameLayout cartSavedRoot;

  @NonNull
  public final FrameLayout cartSavedRootClick;

  @NonNull
  public final ImageView cartSavedTitleClose;

  @NonNull
  public final ConstraintLayout cartSavedTitleLayout;

  @NonNull
  public final TextView cartSavedTitleText;

  /**
   * These are the backing fields for the two bindable values; subclass setters write them, and the
   * getters below read them directly without any recomputation.
   */
  @Bindable
  protected int mCheckCount;

  @Bindable
  protected CartDetail mCartDetail;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked. The views
   * are stored exactly as passed, so a subclass must supply them in this parameter order.
   */
  protected FragmentCartPriceSavedDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cartSavedCoupon, ImageView cartSavedCouponNav,
      FrameLayout cartSavedRoot, FrameLayout cartSavedRootClick, ImageView cartSavedTitleClose,
      ConstraintLayout cartSavedTitleLayout, TextView cartSavedTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartSavedCoupon = cartSavedCoupon;
    this.cartSavedCouponNav = cartSavedCouponNav;
    this.cartSavedRoot = cartSavedRoot;
    this.cartSavedRootClick = cartSavedRootClick;
    this.cartSavedTitleClose = cartSavedTitleClose;
    this.cartSavedTitleLayout = cartSavedTitleLayout;
    this.cartSavedTitleText = cartSavedTitleText;
  }

  /**
   * Abstract, so the concrete binding decides whether a new value also schedules a rebind of the
   * views.
   */
  public abstract void setCheckCount(int checkCount);

  public int getCheckCount() {
    return mCheckCount;
  }

  public abstract void setCartDetail(CartDetail cartDetail);

  public CartDetail getCartDetail() {
    return mCartDetail;
  }

  @NonNull
  public static FragmentCartPriceSavedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so both overloads produce a binding the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartPriceSavedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentCartPriceSavedDetailBinding>inflateInternal(inflater, R.layout.fragment_cart_price_saved_detail, null, false, component);
  }

  @NonNull
  public static FragmentCartPriceSavedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartPriceSavedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with a parent and
    // false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentCartPriceSavedDetailBinding>inflateInternal(inflater, R.layout.fragment_cart_price_saved_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartPriceSavedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartPriceSavedDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view against this layout id; the cast relies
    // on that view having come from this layout.
    return (FragmentCartPriceSavedDetailBinding)bind(component, view, R.layout.fragment_cart_price_saved_detail);
  }
}
