/*
 * Binds a ShareLotteryCardView to a LotteryGridView, a TextView for tvTime and an ImageView for
 * bgAd, each found by id in the source view, and unbind sets the three fields back to null. The
 * lookup stops at the first missing view, leaving earlier fields already assigned.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.LotteryGridView;

public class ShareLotteryCardView_ViewBinding implements Unbinder {
  private ShareLotteryCardView target;

  public ShareLotteryCardView_ViewBinding(ShareLotteryCardView target) {
    this(target, target);
  }

  public ShareLotteryCardView_ViewBinding(ShareLotteryCardView target, View source) {
    this.target = target;

    target.lotteryGridView = Utils.findRequiredViewAsType(source, R.id.lottery_share_card_gridview, "field 'lotteryGridView'", LotteryGridView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.lottery_share_card_time, "field 'tvTime'", TextView.class);
    target.bgAd = Utils.findRequiredViewAsType(source, R.id.lottery_share_card_bg, "field 'bgAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareLotteryCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes this binding usable for one unbind only.
    this.target = null;

    target.lotteryGridView = null;
    target.tvTime = null;
    target.bgAd = null;
  }
}
