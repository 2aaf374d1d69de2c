/*
 * Binds the views of a LotteryFloatView: a timer text, two layouts, a background image, six text
 * images and a content view. Taps on its close button are routed to onClickClose. The constructor
 * performs the field lookups and the click wiring in a single pass. Unbind nulls every field and
 * then detaches the close listener through the binding's own reference.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class LotteryFloatView_ViewBinding implements Unbinder {
  private LotteryFloatView target;

  /**
   * A separate reference to the close button, owned by the binding, so the listener can still be
   * removed after target.btnClose has been nulled.
   */
  private View viewClose;

  public LotteryFloatView_ViewBinding(LotteryFloatView target) {
    this(target, target);
  }

  public LotteryFloatView_ViewBinding(final LotteryFloatView target, View source) {
    this.target = target;

    View view;
    target.timerView = Utils.findRequiredViewAsType(source, R.id.lottery_tips_accept_timer, "field 'timerView'", TextView.class);
    // acceptLayout and contentView are bound as plain View, so any view class at those ids is
    // accepted.
    target.acceptLayout = Utils.findRequiredView(source, R.id.lottery_tips_accept_layout, "field 'acceptLayout'");
    target.bgAdView = Utils.findRequiredViewAsType(source, R.id.lottery_tips_bg, "field 'bgAdView'", ImageView.class);
    // The close button is both a field and a click source; it is found once as a plain View, so
    // btnClose needs no cast.
    view = Utils.findRequiredView(source, R.id.lottery_tips_close, "field 'btnClose' and method 'onClickClose'");
    target.btnClose = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.iv_text_1 = Utils.findRequiredViewAsType(source, R.id.lottery_text_1, "field 'iv_text_1'", ImageView.class);
    target.iv_text_2 = Utils.findRequiredViewAsType(source, R.id.lottery_text_2, "field 'iv_text_2'", ImageView.class);
    target.iv_text_3 = Utils.findRequiredViewAsType(source, R.id.lottery_text_3, "field 'iv_text_3'", ImageView.class);
    target.iv_text_4 = Utils.findRequiredViewAsType(source, R.id.lottery_text_4, "field 'iv_text_4'", ImageView.class);
    target.iv_text_5 = Utils.findRequiredViewAsType(source, R.id.lottery_text_5, "field 'iv_text_5'", ImageView.class);
    target.iv_text_yuan = Utils.findRequiredViewAsType(source, R.id.lottery_text_yuan, "field 'iv_text_yuan'", ImageView.class);
    target.contentView = Utils.findRequiredView(source, R.id.lottery_tips_content, "field 'contentView'");
  }

  @Override
  public void unbind() {
    LotteryFloatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerView = null;
    target.acceptLayout = null;
    target.bgAdView = null;
    target.btnClose = null;
    target.iv_text_1 = null;
    target.iv_text_2 = null;
    target.iv_text_3 = null;
    target.iv_text_4 = null;
    target.iv_text_5 = null;
    target.iv_text_yuan = null;
    target.contentView = null;

    // The listener is removed after the fields are cleared; this works because viewClose does not
    // depend on target.btnClose.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
