/*
 * Binds the single ivQrcode ImageView of a ShareHotSaleTodayPosterView by id, and unbind nulls it
 * once, throwing if called again.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareHotSaleTodayPosterView_ViewBinding implements Unbinder {
  private ShareHotSaleTodayPosterView target;

  public ShareHotSaleTodayPosterView_ViewBinding(ShareHotSaleTodayPosterView target) {
    // The poster view acts as its own source.
    this(target, target);
  }

  public ShareHotSaleTodayPosterView_ViewBinding(ShareHotSaleTodayPosterView target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or that view is not an ImageView.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.share_hotsale_today_poster_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareHotSaleTodayPosterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
  }
}
