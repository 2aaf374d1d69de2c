/*
 * Looks up the money text, three before/after views and two images of a LotteryPaySuccessItemView
 * and stores them in its fields; unbind sets each one back to null. No listeners are attached, so
 * unbinding only clears fields.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class LotteryPaySuccessItemView_ViewBinding implements Unbinder {
  private LotteryPaySuccessItemView target;

  public LotteryPaySuccessItemView_ViewBinding(LotteryPaySuccessItemView target) {
    this(target, target);
  }

  public LotteryPaySuccessItemView_ViewBinding(LotteryPaySuccessItemView target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.item_recy_lottery_pay_success_money, "field 'tvMoney'", TextView.class);
    // beforeView, afterView and afterAlphaView are kept as plain View. Note that afterView reads
    // the id ending in _layout and afterAlphaView reads the id ending in _after, so field names
    // and ids do not pair up by suffix.
    target.beforeView = Utils.findRequiredView(source, R.id.item_recy_lottery_pay_success_before, "field 'beforeView'");
    target.afterView = Utils.findRequiredView(source, R.id.item_recy_lottery_pay_success_layout, "field 'afterView'");
    target.afterAlphaView = Utils.findRequiredView(source, R.id.item_recy_lottery_pay_success_after, "field 'afterAlphaView'");
    target.beforeImageView = Utils.findRequiredViewAsType(source, R.id.item_recy_lottery_pay_success_before_image, "field 'beforeImageView'", ImageView.class);
    target.moneyImageView = Utils.findRequiredViewAsType(source, R.id.item_recy_lottery_pay_success_money_image, "field 'moneyImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LotteryPaySuccessItemView target = this.target;
    // A second unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.beforeView = null;
    target.afterView = null;
    target.afterAlphaView = null;
    target.beforeImageView = null;
    target.moneyImageView = null;
  }
}
