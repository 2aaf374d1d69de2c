/*
 * Attaches click handlers to the back, share and menu buttons of a HotSaleTodayNavigationView,
 * routing each tap to the matching method on the target. No target fields are assigned. The
 * binding keeps its own references to the three clicked views so that unbind can detach their
 * listeners.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class HotSaleTodayNavigationView_ViewBinding implements Unbinder {
  private HotSaleTodayNavigationView target;

  /**
   * Held only so unbind can remove the listener set on this view; viewShare and viewMenu serve the
   * same purpose.
   */
  private View viewBack;

  private View viewShare;

  private View viewMenu;

  public HotSaleTodayNavigationView_ViewBinding(HotSaleTodayNavigationView target) {
    this(target, target);
  }

  public HotSaleTodayNavigationView_ViewBinding(final HotSaleTodayNavigationView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_head_back, "method 'onClickBack'");
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a fast double tap calls onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_header_share, "method 'onClickShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_header_menu, "method 'onClickMenu'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
  }

  @Override
  public void unbind() {
    // Works on the field directly rather than a local copy, because there are no target fields
    // left to clear afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
