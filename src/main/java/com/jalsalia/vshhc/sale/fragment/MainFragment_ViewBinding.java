/*
 * Looks up MainFragment's views by ID in the inflated layout, stores them in the fragment's
 * fields, and sends clicks on the go-to-top view to onClickGotoTop; unbind() undoes all of it. The
 * constructor has to run on the source view before the fragment uses any of these fields. unbind()
 * may run only once, because a second call throws. Until unbind() runs, this object holds both the
 * fragment and the listener, so unbind() removes the listener as well as nulling the fields.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synerel.sdk.uilib.widget.OverScrollLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.adview.MainBgSalesAdvansGifView;
import com.jalsalia.vshhc.base.widget.adview.SalesAdvansGifView;
import com.jalsalia.vshhc.sale.view.AllowanceMainFloatView;
import com.jalsalia.vshhc.sale.view.LotteryFloatView;
import com.jalsalia.vshhc.sale.view.MainHeaderView;
import com.jalsalia.vshhc.sale.view.MainRecyclerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Lets unbind() reach the fragment. unbind() sets it to null, and that null is how a repeated
   * unbind() is caught.
   */
  private MainFragment target;

  /**
   * The same view as target.mGoTop, kept here so unbind() can still remove its listener after the
   * fragment field has been nulled.
   */
  private View gotoTopView;

  /**
   * target is final because the anonymous click listener captures it. Each lookup throws
   * IllegalStateException, naming the quoted field or method, if the ID is missing; the typed
   * lookups also throw if the view is of another class.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goto_top_layout, "field 'mGoTop' and method 'onClickGotoTop'");
    target.mGoTop = view;
    gotoTopView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onClickGotoTop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoTop();
      }
    });
    target.mNormalFloatIv = Utils.findRequiredViewAsType(source, R.id.normal_float_iv, "field 'mNormalFloatIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.iv_main_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.saleListView = Utils.findRequiredViewAsType(source, R.id.sale_main_lv, "field 'saleListView'", MainRecyclerView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_main_bottom, "field 'ivBottom'", SalesAdvansGifView.class);
    target.ivScrollBg = Utils.findRequiredViewAsType(source, R.id.iv_main_scroll_bg, "field 'ivScrollBg'", MainBgSalesAdvansGifView.class);
    target.mainHeaderView = Utils.findRequiredViewAsType(source, R.id.main_header_view, "field 'mainHeaderView'", MainHeaderView.class);
    target.overScrollLayout = Utils.findRequiredViewAsType(source, R.id.main_overscroll_layout, "field 'overScrollLayout'", OverScrollLayout.class);
    // mRefreshNotice is kept as a plain View, so its class is not checked.
    target.mRefreshNotice = Utils.findRequiredView(source, R.id.main_header_refresh_notice, "field 'mRefreshNotice'");
    target.mFailedLayout = Utils.findRequiredViewAsType(source, R.id.main_failed_layout, "field 'mFailedLayout'", LoadingLayout.class);
    target.allowanceFloatView = Utils.findRequiredViewAsType(source, R.id.main_allowance_float, "field 'allowanceFloatView'", AllowanceMainFloatView.class);
    target.lotteryFloatView = Utils.findRequiredViewAsType(source, R.id.main_lottery_float, "field 'lotteryFloatView'", LotteryFloatView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoTop = null;
    target.mNormalFloatIv = null;
    target.refreshLayout = null;
    target.saleListView = null;
    target.ivBottom = null;
    target.ivScrollBg = null;
    target.mainHeaderView = null;
    target.overScrollLayout = null;
    target.mRefreshNotice = null;
    target.mFailedLayout = null;
    target.allowanceFloatView = null;
    target.lotteryFloatView = null;

    // Without this, the listener would keep the fragment reachable through its captured target
    // after the bindings are cleared.
    gotoTopView.setOnClickListener(null);
    gotoTopView = null;
  }
}
