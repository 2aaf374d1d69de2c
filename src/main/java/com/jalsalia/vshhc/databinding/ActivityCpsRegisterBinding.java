/*
 * Binding for the activity_cps_register layout. Unlike the two order and officer bindings, it has
 * no title bar component; its header is built from plain widgets inside the titlebar
 * ConstraintLayout. It keeps twelve typed view references covering the header, the ad list, the
 * rules and guide texts, an agreement checkbox image with its text, and a GifImageView register
 * button in a bottom layout. The static factories inflate the layout or bind an existing view,
 * with the component-free overloads delegating through DataBindingUtil's default component.
 * setViewModel is abstract, and its implementation decides which of these views take model values.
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
import com.jalsalia.vshhc.sale.view.CpsRegisterAdListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityCpsRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final LinearLayout btnHeaderMenu;

  @NonNull
  public final CpsRegisterAdListView cpsRegisterAdList;

  @NonNull
  public final ImageView cpsRegisterBottomAgreementCheckbox;

  @NonNull
  public final TextView cpsRegisterBottomAgreementText;

  @NonNull
  public final LinearLayout cpsRegisterBottomLayout;

  @NonNull
  public final GifImageView cpsRegisterBtn;

  @NonNull
  public final TextView cpsRegisterGuide;

  @NonNull
  public final TextView cpsRegisterRule;

  @NonNull
  public final TextView mainHeaderIcon;

  @NonNull
  public final LinearLayout normalRight;

  @NonNull
  public final ConstraintLayout titlebar;

  /**
   * The model is held here by the concrete subclass and returned unchanged by getViewModel.
   */
  @Bindable
  protected CpsRegisterViewModel mViewModel;

  protected ActivityCpsRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHeadBack, LinearLayout btnHeaderMenu, CpsRegisterAdListView cpsRegisterAdList,
      ImageView cpsRegisterBottomAgreementCheckbox, TextView cpsRegisterBottomAgreementText,
      LinearLayout cpsRegisterBottomLayout, GifImageView cpsRegisterBtn, TextView cpsRegisterGuide,
      TextView cpsRegisterRule, TextView mainHeaderIcon, LinearLayout normalRight,
      ConstraintLayout titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHeadBack = btnHeadBack;
    this.btnHeaderMenu = btnHeaderMenu;
    this.cpsRegisterAdList = cpsRegisterAdList;
    this.cpsRegisterBottomAgreementCheckbox = cpsRegisterBottomAgreementCheckbox;
    this.cpsRegisterBottomAgreementText = cpsRegisterBottomAgreementText;
    this.cpsRegisterBottomLayout = cpsRegisterBottomLayout;
    this.cpsRegisterBtn = cpsRegisterBtn;
    this.cpsRegisterGuide = cpsRegisterGuide;
    this.cpsRegisterRule = cpsRegisterRule;
    this.mainHeaderIcon = mainHeaderIcon;
    this.normalRight = normalRight;
    this.titlebar = titlebar;
  }

  /**
   * The subclass is responsible for storing the model and scheduling any rebind it needs.
   */
  public abstract void setViewModel(@Nullable CpsRegisterViewModel viewModel);

  @Nullable
  public CpsRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCpsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cps_register. With attachToRoot false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityCpsRegisterBinding>inflateInternal(inflater, R.layout.activity_cps_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCpsRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the two-argument inflate, but it passes DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCpsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created with no parent container, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityCpsRegisterBinding>inflateInternal(inflater, R.layout.activity_cps_register, null, false, component);
  }

  public static ActivityCpsRegisterBinding bind(@NonNull View view) {
    // The call delegates with the default component; the view must come from activity_cps_register
    // for the cast in the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCpsRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was made for activity_cps_register, since the
    // lookup goes by that layout id.
    return (ActivityCpsRegisterBinding)bind(component, view, R.layout.activity_cps_register);
  }
}
