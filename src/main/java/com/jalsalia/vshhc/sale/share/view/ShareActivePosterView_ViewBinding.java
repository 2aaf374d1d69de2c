/*
 * Binds the active-poster view's own child views to its fields and releases them on unbind.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.CircleImageView;

public class ShareActivePosterView_ViewBinding implements Unbinder {
  private ShareActivePosterView target;

  /**
   * Uses the poster view as its own search root, so its children must already be inflated into it
   * when this runs, or the first lookup throws.
   */
  public ShareActivePosterView_ViewBinding(ShareActivePosterView target) {
    this(target, target);
  }

  public ShareActivePosterView_ViewBinding(ShareActivePosterView target, View source) {
    this.target = target;

    target.share_active_poster_bg = Utils.findRequiredViewAsType(source, R.id.share_active_poster_bg, "field 'share_active_poster_bg'", ImageView.class);
    target.share_active_poster_qrcode = Utils.findRequiredViewAsType(source, R.id.share_active_poster_qrcode, "field 'share_active_poster_qrcode'", ImageView.class);
    // The avatar must be a CircleImageView from the base widget package; a plain ImageView with
    // this id would make the type check throw.
    target.share_active_poster_avatar = Utils.findRequiredViewAsType(source, R.id.share_active_poster_avatar, "field 'share_active_poster_avatar'", CircleImageView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    ShareActivePosterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a repeated call throws at the check above
    // instead of nulling the fields again.
    this.target = null;

    target.share_active_poster_bg = null;
    target.share_active_poster_qrcode = null;
    target.share_active_poster_avatar = null;
    target.root = null;
  }
}
