/*
 * Binds the four children a ShareLotteryPosterView uses: share_lottery_qrcode and bgAd as
 * ImageViews, tvTime as a TextView and lotteryGridView as a LotteryGridView, each looked up by id
 * under the source view. The field set matches the lottery card binding apart from the added
 * qrcode, but every id differs, so each binding needs a layout carrying its own ids.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.LotteryGridView;

public class ShareLotteryPosterView_ViewBinding implements Unbinder {
  private ShareLotteryPosterView target;

  public ShareLotteryPosterView_ViewBinding(ShareLotteryPosterView target) {
    // The poster view is the view whose subtree must hold the ids.
    this(target, target);
  }

  public ShareLotteryPosterView_ViewBinding(ShareLotteryPosterView target, View source) {
    this.target = target;

    target.share_lottery_qrcode = Utils.findRequiredViewAsType(source, R.id.share_lottery_poster_qrcode, "field 'share_lottery_qrcode'", ImageView.class);
    target.bgAd = Utils.findRequiredViewAsType(source, R.id.share_lottery_poster_bg_ad, "field 'bgAd'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.lottery_share_poster_time, "field 'tvTime'", TextView.class);
    target.lotteryGridView = Utils.findRequiredViewAsType(source, R.id.lottery_share_poster_gridview, "field 'lotteryGridView'", LotteryGridView.class);
  }

  @Override
  public void unbind() {
    ShareLotteryPosterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_lottery_qrcode = null;
    target.bgAd = null;
    target.tvTime = null;
    target.lotteryGridView = null;
  }
}
