/*
 * Binds a CleanUserInfoActivity to its layout. It looks up a web view and two buttons under a root
 * view, stores the web view on the activity, and sends confirm and cancel clicks to the activity's
 * handlers. unbind reverses all of this and may run only once.
 */
package com.jalsalia.vshhc.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerel.sdk.cordova.ui.CordovaWebView;
import com.jalsalia.vshhc.R;

public class CleanUserInfoActivity_ViewBinding implements Unbinder {
  private CleanUserInfoActivity target;

  private View view2131690154;

  private View view2131690155;

  public CleanUserInfoActivity_ViewBinding(CleanUserInfoActivity target) {
    // The decor view is searched as the root, so the activity's content must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CleanUserInfoActivity_ViewBinding(final CleanUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.cordovaWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'cordovaWebView'", CordovaWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    view2131690154 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click's
    // re-enable has run on the main thread, so a quick double tap calls onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view2131690155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CleanUserInfoActivity target = this.target;
    // A second unbind fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cordovaWebView = null;

    // Removing the listener releases the anonymous class that captures the activity, so the button
    // no longer keeps it reachable.
    view2131690154.setOnClickListener(null);
    view2131690154 = null;
    view2131690155.setOnClickListener(null);
    view2131690155 = null;
  }
}
