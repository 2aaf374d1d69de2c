/*
 * Wraps the activity_active_lottery layout as a typed view holder: it keeps final references to
 * fourteen views of that layout plus an observable LotteryViewModel slot, and its static inflate
 * and bind factories create or attach an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout resource, and every bind overload ends in
 * ViewDataBinding.bind, so the concrete subclass is chosen there. Filling views from the model is
 * left to the subclass through setViewModel and the rebinding it triggers.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.mine.view.LotteryHeaderView;
import com.jalsalia.vshhc.sale.view.CommonAdListView;
import com.jalsalia.vshhc.sale.view.LotteryGridView;
import com.jalsalia.vshhc.sale.view.LotteryRewardMoneyView;
import com.jalsalia.vshhc.sale.viewmodel.LotteryViewModel;

/**
 * Abstract because the subclass supplies setViewModel and the work of copying model values into
 * these views.
 */
public abstract class ActivityActiveLotteryBinding extends ViewDataBinding {
  @NonNull
  public final View baseline;

  @NonNull
  public final CommonAdListView lotteryBgAdlist;

  @NonNull
  public final LinearLayout lotteryContentView;

  @NonNull
  public final TextView lotteryErrorMsg;

  @NonNull
  public final LotteryHeaderView lotteryHeaderView;

  @NonNull
  public final TextView lotteryLimitTime;

  @NonNull
  public final TextView lotteryLiveTime;

  @NonNull
  public final LotteryGridView lotteryLuckView;

  @NonNull
  public final ConstraintLayout lotteryMachineBtnShare;

  @NonNull
  public final ConstraintLayout lotteryMachineBtnStart;

  @NonNull
  public final ConstraintLayout lotteryMachineMsg;

  @NonNull
  public final TextView lotteryRawardLabel;

  @NonNull
  public final LotteryRewardMoneyView lotteryRawardMoney;

  @NonNull
  public final TextView lotteryRawardMoneyYuan;

  /**
   * Written only by the subclass's setViewModel and returned as is by getViewModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected LotteryViewModel mViewModel;

  /**
   * The views must arrive in exactly this argument order, because each one is assigned to the
   * public field at the same position; _localFieldCount tells the base class how many observable
   * objects this binding tracks.
   */
  protected ActivityActiveLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseline, CommonAdListView lotteryBgAdlist, LinearLayout lotteryContentView,
      TextView lotteryErrorMsg, LotteryHeaderView lotteryHeaderView, TextView lotteryLimitTime,
      TextView lotteryLiveTime, LotteryGridView lotteryLuckView,
      ConstraintLayout lotteryMachineBtnShare, ConstraintLayout lotteryMachineBtnStart,
      ConstraintLayout lotteryMachineMsg, TextView lotteryRawardLabel,
      LotteryRewardMoneyView lotteryRawardMoney, TextView lotteryRawardMoneyYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.lotteryBgAdlist = lotteryBgAdlist;
    this.lotteryContentView = lotteryContentView;
    this.lotteryErrorMsg = lotteryErrorMsg;
    this.lotteryHeaderView = lotteryHeaderView;
    this.lotteryLimitTime = lotteryLimitTime;
    this.lotteryLiveTime = lotteryLiveTime;
    this.lotteryLuckView = lotteryLuckView;
    this.lotteryMachineBtnShare = lotteryMachineBtnShare;
    this.lotteryMachineBtnStart = lotteryMachineBtnStart;
    this.lotteryMachineMsg = lotteryMachineMsg;
    this.lotteryRawardLabel = lotteryRawardLabel;
    this.lotteryRawardMoney = lotteryRawardMoney;
    this.lotteryRawardMoneyYuan = lotteryRawardMoneyYuan;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so that the views
   * reflect it.
   */
  public abstract void setViewModel(@Nullable LotteryViewModel viewModel);

  @Nullable
  public LotteryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so callers that need no custom component never pass one.
   */
  @NonNull
  public static ActivityActiveLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it, as with LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static ActivityActiveLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveLotteryBinding>inflateInternal(inflater, com.jalsalia.vshhc.R.layout.activity_active_lottery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until
   * someone adds it to one.
   */
  @NonNull
  public static ActivityActiveLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiveLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which keeps the inflated tree detached.
    return ViewDataBinding.<ActivityActiveLotteryBinding>inflateInternal(inflater, com.jalsalia.vshhc.R.layout.activity_active_lottery, null, false, component);
  }

  /**
   * Attaches a binding to a view tree that is already inflated, using the default component; the
   * view should be the root of this layout.
   */
  public static ActivityActiveLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActiveLotteryBinding)bind(component, view, com.jalsalia.vshhc.R.layout.activity_active_lottery);
  }
}
