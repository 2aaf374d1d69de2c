/*
 * Gives typed access to the views of the activity_boxcategory_v2 layout and to the
 * V2BoxCategoryViewModel bound to it. Each inflate and bind overload ends in a ViewDataBinding
 * helper called with that layout id, so callers get an instance whose public view fields the
 * constructor has already filled. The view model is held in mViewModel and is set only through the
 * abstract setViewModel, which the concrete subclass implements so that it also triggers a rebind.
 * getViewModel just returns the field, so it is null until a model is set.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.BoxCategoryAllView;
import com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeView;
import com.jalsalia.vshhc.sale.view.BoxCategorySizeView;
import com.jalsalia.vshhc.sale.viewmodel.V2BoxCategoryViewModel;

public abstract class ActivityBoxcategoryV2Binding extends ViewDataBinding {
  @NonNull
  public final BoxCategoryAllView categoryBoxAllGrid;

  @NonNull
  public final TextView categoryBoxBtnConfirm;

  @NonNull
  public final TextView categoryBoxBtnReset;

  @NonNull
  public final BoxCategoryPriceRangeView categoryBoxPriceRange;

  @NonNull
  public final BoxCategorySizeView categoryBoxSizeGrid;

  @NonNull
  public final ConstraintLayout categoryPopBottomLayout;

  @NonNull
  public final View contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout goodListHeader;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final ImageView subcategoryActionBarCancel;

  @Bindable
  protected V2BoxCategoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers (the implementation
   * passes 1, for the view model), and each view argument has already been looked up under _root
   * before this runs.
   */
  protected ActivityBoxcategoryV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxCategoryAllView categoryBoxAllGrid, TextView categoryBoxBtnConfirm,
      TextView categoryBoxBtnReset, BoxCategoryPriceRangeView categoryBoxPriceRange,
      BoxCategorySizeView categoryBoxSizeGrid, ConstraintLayout categoryPopBottomLayout,
      View contentFrame, DrawerLayout drawerLayout, RelativeLayout goodListHeader,
      RelativeLayout leftDrawer, ImageView subcategoryActionBarCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBoxAllGrid = categoryBoxAllGrid;
    this.categoryBoxBtnConfirm = categoryBoxBtnConfirm;
    this.categoryBoxBtnReset = categoryBoxBtnReset;
    this.categoryBoxPriceRange = categoryBoxPriceRange;
    this.categoryBoxSizeGrid = categoryBoxSizeGrid;
    this.categoryPopBottomLayout = categoryPopBottomLayout;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.goodListHeader = goodListHeader;
    this.leftDrawer = leftDrawer;
    this.subcategoryActionBarCancel = subcategoryActionBarCancel;
  }

  public abstract void setViewModel(@Nullable V2BoxCategoryViewModel viewModel);

  @Nullable
  public V2BoxCategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot false, root only supplies
   * layout params and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityBoxcategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxcategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoxcategoryV2Binding>inflateInternal(inflater, R.layout.activity_boxcategory_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root view gets no parent layout params until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityBoxcategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxcategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoxcategoryV2Binding>inflateInternal(inflater, R.layout.activity_boxcategory_v2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_boxcategory_v2; the cast in the
   * two-argument form assumes the view came from that layout.
   */
  public static ActivityBoxcategoryV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoxcategoryV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBoxcategoryV2Binding)bind(component, view, R.layout.activity_boxcategory_v2);
  }
}
