/*
 * Binds a MineNavigationView's header controls. It stores the back icon and a divider view on the
 * navigation view, and it routes back, setting and scan clicks to their handlers. The navigation
 * view is also the lookup root, and unbind clears both the stored fields and the three listeners.
 */
package com.jalsalia.vshhc.mine.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class MineNavigationView_ViewBinding implements Unbinder {
  private MineNavigationView target;

  private View view2131690188;

  private View view2131690069;

  private View view2131690125;

  public MineNavigationView_ViewBinding(MineNavigationView target) {
    // Self-binding: all three buttons and the divider must be inside this view.
    this(target, target);
  }

  public MineNavigationView_ViewBinding(final MineNavigationView target, View source) {
    this.target = target;

    View view;
    // The back button is both stored as an ImageView and clickable, so a type mismatch throws at
    // castView before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_head_back, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.btn_head_back, "field 'ivBack'", ImageView.class);
    view2131690188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The divider is kept as a plain View with no cast and no click handling.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The setting and scan buttons are kept only here, for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClickSetting'");
    view2131690069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClickScan'");
    view2131690125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
  }

  @Override
  public void unbind() {
    MineNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.line = null;

    // Each listener holds the navigation view, so all three are removed.
    view2131690188.setOnClickListener(null);
    view2131690188 = null;
    view2131690069.setOnClickListener(null);
    view2131690069 = null;
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
  }
}
