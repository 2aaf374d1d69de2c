/*
 * Looks up the fragment's title text, back view, web view container and progress bar inside the
 * given source view and assigns them to the fragment. Unbind nulls all four and throws if it is
 * called twice.
 */
package com.jalsalia.vshhc.base.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class HHCCordovaWebViewFragment_ViewBinding implements Unbinder {
  private HHCCordovaWebViewFragment target;

  /**
   * The source must contain all four IDs with matching widget types. Otherwise Utils throws, and
   * any field after the failing lookup stays unset.
   */
  public HHCCordovaWebViewFragment_ViewBinding(HHCCordovaWebViewFragment target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mBackView = Utils.findRequiredView(source, R.id.close, "field 'mBackView'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.cordova_webview_root, "field 'frameLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cordova_webview_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HHCCordovaWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later unbind fail at the check above.
    this.target = null;

    target.mTitleTv = null;
    target.mBackView = null;
    target.frameLayout = null;
    target.progressBar = null;
  }
}
