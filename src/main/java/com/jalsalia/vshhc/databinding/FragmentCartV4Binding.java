/*
 * Abstract binding holder for the fragment_cart_v4 layout. It exposes thirteen views of the cart
 * screen as final fields, including custom list, price, timer and status-bar widgets, and carries
 * one bindable FlowerCartViewModel. setViewModel is abstract, so the concrete subclass decides
 * whether assigning a view model triggers a rebind, while getViewModel only returns the stored
 * field. Instances come either from the inflate overloads, which create the layout, or from bind,
 * which wraps an existing view. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated ones.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.sale.view.StatusBarHeightView;
import com.jalsalia.vshhc.sdk.cart.viewmodel.FlowerCartViewModel;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartListView;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartPriceView;

public abstract class FragmentCartV4Binding extends ViewDataBinding {
  /**
   * Each view field is final and set once from the constructor argument of the same name, so the
   * references stay fixed for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout cartMainInfoLl;

  @NonNull
  public final FlowerCartPriceView cartMainInfoPriceView;

  @NonNull
  public final FlowerCartListView cartMainLv;

  @NonNull
  public final TextView cartMainManagerBtn;

  @NonNull
  public final LinearLayout cartMainTitle;

  @NonNull
  public final TextView cartMainTitleText;

  @NonNull
  public final TimeTickerView cartMainTitleTimer;

  @NonNull
  public final LinearLayout cartMainWarehouseLayout;

  @NonNull
  public final TextView cartMainWarehouseText;

  @NonNull
  public final LinearLayout cartPriceFragmentContainer;

  @NonNull
  public final StatusBarHeightView cartStatusBar;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final ImageView titlebarLeftTv;

  /**
   * This is the backing field for the bindable view model; the subclass setter writes it, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected FlowerCartViewModel mViewModel;

  /**
   * The thirteen views must arrive in this parameter order, because each argument is stored
   * directly into the field of the same name.
   */
  protected FragmentCartV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cartMainInfoLl, FlowerCartPriceView cartMainInfoPriceView,
      FlowerCartListView cartMainLv, TextView cartMainManagerBtn, LinearLayout cartMainTitle,
      TextView cartMainTitleText, TimeTickerView cartMainTitleTimer,
      LinearLayout cartMainWarehouseLayout, TextView cartMainWarehouseText,
      LinearLayout cartPriceFragmentContainer, StatusBarHeightView cartStatusBar,
      ConstraintLayout titlebar, ImageView titlebarLeftTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartMainInfoLl = cartMainInfoLl;
    this.cartMainInfoPriceView = cartMainInfoPriceView;
    this.cartMainLv = cartMainLv;
    this.cartMainManagerBtn = cartMainManagerBtn;
    this.cartMainTitle = cartMainTitle;
    this.cartMainTitleText = cartMainTitleText;
    this.cartMainTitleTimer = cartMainTitleTimer;
    this.cartMainWarehouseLayout = cartMainWarehouseLayout;
    this.cartMainWarehouseText = cartMainWarehouseText;
    this.cartPriceFragmentContainer = cartPriceFragmentContainer;
    this.cartStatusBar = cartStatusBar;
    this.titlebar = titlebar;
    this.titlebarLeftTv = titlebarLeftTv;
  }

  /**
   * Abstract, so any rebind or change notification that follows a new view model depends on the
   * concrete binding.
   */
  public abstract void setViewModel(FlowerCartViewModel viewModel);

  public FlowerCartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCartV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached and the
    // caller must place it in a hierarchy.
    return ViewDataBinding.<FragmentCartV4Binding>inflateInternal(inflater, R.layout.fragment_cart_v4, null, false, component);
  }

  @NonNull
  public static FragmentCartV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent during inflation; otherwise the
    // parent, if any, only supplies layout parameters.
    return ViewDataBinding.<FragmentCartV4Binding>inflateInternal(inflater, R.layout.fragment_cart_v4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartV4Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_cart_v4; the cast relies on
    // the view coming from that layout.
    return (FragmentCartV4Binding)bind(component, view, R.layout.fragment_cart_v4);
  }
}
