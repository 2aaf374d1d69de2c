/*
 * Looks up the views of a HotSaleTodayActivity layout by id, stores them in the activity's fields,
 * and wires two of them to the activity's click handlers. The one-argument constructor starts the
 * search at the window's decor view, so the content view must already be set when it runs. A
 * missing id or a view of the wrong type makes construction throw. unbind reverses the work: it
 * nulls each field and detaches both click listeners, and it can run only once per instance.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.HotSaleTodayCategoryChooseView;
import com.jalsalia.vshhc.sale.view.HotSaleTodayNavigationView;

public class HotSaleTodayActivity_ViewBinding implements Unbinder {
  private HotSaleTodayActivity target;

  /**
   * Kept apart from the activity's categoryAlpha field so that unbind can still reach the view to
   * detach its listener after that field is cleared.
   */
  private View categoryAlphaClickView;

  private View gotoTopClickView;

  public HotSaleTodayActivity_ViewBinding(HotSaleTodayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotSaleTodayActivity_ViewBinding(final HotSaleTodayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.hotsale_today_header_nav, "field 'navigationView'", HotSaleTodayNavigationView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.hotsale_today_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.hotsale_today_goods_viewpager, "field 'viewPager'", ViewPager.class);
    target.categoryChooseView_1 = Utils.findRequiredViewAsType(source, R.id.hotsale_today_category_choose_1, "field 'categoryChooseView_1'", HotSaleTodayCategoryChooseView.class);
    target.categoryChooseView_2 = Utils.findRequiredViewAsType(source, R.id.hotsale_today_category_choose_2, "field 'categoryChooseView_2'", HotSaleTodayCategoryChooseView.class);
    target.categoryChooseView_3 = Utils.findRequiredViewAsType(source, R.id.hotsale_today_category_choose_3, "field 'categoryChooseView_3'", HotSaleTodayCategoryChooseView.class);
    // The same view is stored on the activity and also given a listener. The anonymous listener
    // captures target, which is why target is final in this constructor.
    view = Utils.findRequiredView(source, R.id.hotsale_today_category_choose_3_alpha, "field 'categoryAlpha' and method 'onClickCategoryAlpha'");
    target.categoryAlpha = view;
    categoryAlphaClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap does not run onClickCategoryAlpha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategoryAlpha();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_top_view, "field 'gotoTopView' and method 'OnClickGotoTopView'");
    target.gotoTopView = view;
    gotoTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGotoTopView();
      }
    });
  }

  @Override
  public void unbind() {
    HotSaleTodayActivity target = this.target;
    // Because this.target is nulled first, a second unbind call fails here with
    // IllegalStateException instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.navigationView = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.categoryChooseView_1 = null;
    target.categoryChooseView_2 = null;
    target.categoryChooseView_3 = null;
    target.categoryAlpha = null;
    target.gotoTopView = null;

    // Removing the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable.
    categoryAlphaClickView.setOnClickListener(null);
    categoryAlphaClickView = null;
    gotoTopClickView.setOnClickListener(null);
    gotoTopClickView = null;
  }
}
