/*
 * Declares the binding type for the find-similar-goods screen: final references to nine of its
 * views plus the bindable FindSimilarGoodsViewModel slot. setViewModel is left to a subclass. The
 * static inflate and bind methods create an instance from the activity_find_similar_goods layout,
 * either by inflating it or by attaching to an existing view, and fall back to the default binding
 * component when none is passed.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsListView;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsNavigationView;
import com.jalsalia.vshhc.sale.viewmodel.FindSimilarGoodsViewModel;

public abstract class ActivityFindSimilarGoodsBinding extends ViewDataBinding {

  /**
   * getViewModel returns this field, and the subclass's setViewModel is expected to assign it.
   */
  @Bindable
  protected FindSimilarGoodsViewModel mViewModel;

  @NonNull
  public final CartFloatView cartFlowView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppBarLayout findSimilarGoodsAppBar;

  @NonNull
  public final FindSimilarGoodsNavigationView findSimilarGoodsHeaderNav;

  @NonNull
  public final FindSimilarGoodsListView findSimilarGoodsListView;

  @NonNull
  public final View gotoTopView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Fills each view field from the constructor arguments, so all of them are fixed at
   * construction.
   */
  protected ActivityFindSimilarGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartFloatView cartFlowView, ImageView errorImg, TextView errorText, AppBarLayout findSimilarGoodsAppBar,
      FindSimilarGoodsNavigationView findSimilarGoodsHeaderNav,
      FindSimilarGoodsListView findSimilarGoodsListView, View gotoTopView, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    // _localFieldCount is the number of observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartFlowView = cartFlowView;
    this.errorImg = errorImg;
    this.errorText = errorText;
    this.findSimilarGoodsAppBar = findSimilarGoodsAppBar;
    this.findSimilarGoodsHeaderNav = findSimilarGoodsHeaderNav;
    this.findSimilarGoodsListView = findSimilarGoodsListView;
    this.gotoTopView = gotoTopView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Subclasses must store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable FindSimilarGoodsViewModel viewModel);

  @Nullable
  public FindSimilarGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFindSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ActivityFindSimilarGoodsBinding>inflateInternal(inflater, R.layout.activity_find_similar_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityFindSimilarGoodsBinding>inflateInternal(inflater, R.layout.activity_find_similar_goods, null, false, component);
  }

  @NonNull
  public static ActivityFindSimilarGoodsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindSimilarGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view against the activity_find_similar_goods layout id and
    // casts the result to this type.
    return (ActivityFindSimilarGoodsBinding)bind(component, view, R.layout.activity_find_similar_goods);
  }
}
