/*
 * Gives typed access to the views of the fragment_category_pop layout and holds the
 * BoxCategoryPopViewModel bound to it. The inflate and bind overloads all reach a ViewDataBinding
 * helper with that layout id, and the constructor stores each looked-up view in its final field.
 * The model sits in mViewModel; a subclass writes it through the abstract setViewModel, and
 * getViewModel reads it and returns null until one is set.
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

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.BoxCategoryExpandGridView;
import com.jalsalia.vshhc.sale.viewmodel.BoxCategoryPopViewModel;

public abstract class FragmentCategoryPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryBoxBtnConfirm;

  @NonNull
  public final TextView categoryBoxBtnReset;

  @NonNull
  public final ConstraintLayout categoryPopBottomLayout;

  @NonNull
  public final ImageView categoryPopClose;

  @NonNull
  public final BoxCategoryExpandGridView categoryPopExpandView;

  @NonNull
  public final TextView categoryPopTitle;

  @Bindable
  protected BoxCategoryPopViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the six views
   * are passed in already found under _root.
   */
  protected FragmentCategoryPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryBoxBtnConfirm, TextView categoryBoxBtnReset,
      ConstraintLayout categoryPopBottomLayout, ImageView categoryPopClose,
      BoxCategoryExpandGridView categoryPopExpandView, TextView categoryPopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBoxBtnConfirm = categoryBoxBtnConfirm;
    this.categoryBoxBtnReset = categoryBoxBtnReset;
    this.categoryPopBottomLayout = categoryPopBottomLayout;
    this.categoryPopClose = categoryPopClose;
    this.categoryPopExpandView = categoryPopExpandView;
    this.categoryPopTitle = categoryPopTitle;
  }

  public abstract void setViewModel(@Nullable BoxCategoryPopViewModel viewModel);

  @Nullable
  public BoxCategoryPopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root supplies layout params, and the view is added to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCategoryPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryPopBinding>inflateInternal(inflater, R.layout.fragment_category_pop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentCategoryPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryPopBinding>inflateInternal(inflater, R.layout.fragment_category_pop, null, false, component);
  }

  public static FragmentCategoryPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of an inflated fragment_category_pop layout.
   */
  @Deprecated
  public static FragmentCategoryPopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryPopBinding)bind(component, view, R.layout.fragment_category_pop);
  }
}
