/*
 * Binds four views of a LotteryActivity layout to the activity's fields by id, checking each one's
 * type, and clears them again in unbind. No click handlers are wired. The one-argument constructor
 * searches from the window decor view, so the activity's content view must be set first.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CommonAdListView;
import com.jalsalia.vshhc.sale.view.LotteryGridView;
import com.jalsalia.vshhc.sale.view.LotteryRewardMoneyView;

public class LotteryActivity_ViewBinding implements Unbinder {
  private LotteryActivity target;

  public LotteryActivity_ViewBinding(LotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class.
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.lottery_limit_time, "field 'tvLimitTime'", TextView.class);
    target.lotteryView = Utils.findRequiredViewAsType(source, R.id.lottery_luck_view, "field 'lotteryView'", LotteryGridView.class);
    target.commonAdListView = Utils.findRequiredViewAsType(source, R.id.lottery_bg_adlist, "field 'commonAdListView'", CommonAdListView.class);
    target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.lottery_raward_money, "field 'tvRewardMoney'", LotteryRewardMoneyView.class);
  }

  @Override
  public void unbind() {
    LotteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimitTime = null;
    target.lotteryView = null;
    target.commonAdListView = null;
    target.tvRewardMoney = null;
  }
}
