/*
 * Binds a LotteryPaySuccessView. Its root, background image, four LotteryPaySuccessItemView slots
 * and three layouts go into fields. Taps on the buy-now button, the point button and the rule
 * layout call onClickBuyNow, onClickPoint and onClickRule. The constructor looks up every view and
 * attaches the listeners in one pass. Unbind first nulls all nine fields and then detaches the
 * three listeners, using references the binding kept for itself.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class LotteryPaySuccessView_ViewBinding implements Unbinder {
  private LotteryPaySuccessView target;

  /**
   * The three clicked views are not target fields, so these private references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View viewBuyNow;

  private View viewPoint;

  private View viewRule;

  public LotteryPaySuccessView_ViewBinding(LotteryPaySuccessView target) {
    this(target, target);
  }

  public LotteryPaySuccessView_ViewBinding(final LotteryPaySuccessView target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredView(source, R.id.lottery_pay_success_root, "field 'root'");
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bg_lottery_pay_success_img, "field 'bgImageView'", ImageView.class);
    // The four item slots must already be LotteryPaySuccessItemView instances in the layout; a
    // plain view at one of these ids makes the cast fail with an exception naming the field.
    target.itemView_1 = Utils.findRequiredViewAsType(source, R.id.lottery_pay_success_item_1, "field 'itemView_1'", LotteryPaySuccessItemView.class);
    target.itemView_2 = Utils.findRequiredViewAsType(source, R.id.lottery_pay_success_item_2, "field 'itemView_2'", LotteryPaySuccessItemView.class);
    target.itemView_3 = Utils.findRequiredViewAsType(source, R.id.lottery_pay_success_item_3, "field 'itemView_3'", LotteryPaySuccessItemView.class);
    target.itemView_4 = Utils.findRequiredViewAsType(source, R.id.lottery_pay_success_item_4, "field 'itemView_4'", LotteryPaySuccessItemView.class);
    // lotteryLayout, lotteryResultLayout and lotteryBeforeLayout are stored untyped, so only View
    // methods are available on them without a cast.
    target.lotteryLayout = Utils.findRequiredView(source, R.id.lottery_pay_success_layout, "field 'lotteryLayout'");
    target.lotteryResultLayout = Utils.findRequiredView(source, R.id.lottery_pay_success_layout_result, "field 'lotteryResultLayout'");
    target.lotteryBeforeLayout = Utils.findRequiredView(source, R.id.lottery_pay_success_luck_before_layout, "field 'lotteryBeforeLayout'");
    view = Utils.findRequiredView(source, R.id.lottery_pay_success_btn_buynow, "method 'onClickBuyNow'");
    viewBuyNow = view;
    // Each listener holds the final target captured by the constructor, so it keeps calling into
    // that view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_pay_success_btn_point, "method 'onClickPoint'");
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_pay_success_rule_layout, "method 'onClickRule'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRule();
      }
    });
  }

  @Override
  public void unbind() {
    LotteryPaySuccessView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.bgImageView = null;
    target.itemView_1 = null;
    target.itemView_2 = null;
    target.itemView_3 = null;
    target.itemView_4 = null;
    target.lotteryLayout = null;
    target.lotteryResultLayout = null;
    target.lotteryBeforeLayout = null;

    // After these three removals, taps on the clicked views no longer reach the handlers on the
    // old target.
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
