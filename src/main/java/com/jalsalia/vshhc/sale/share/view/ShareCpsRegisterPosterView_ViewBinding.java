/*
 * Binds the register poster's QR-code ImageView from within the view and clears it on unbind.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareCpsRegisterPosterView_ViewBinding implements Unbinder {
  private ShareCpsRegisterPosterView target;

  public ShareCpsRegisterPosterView_ViewBinding(ShareCpsRegisterPosterView target) {
    this(target, target);
  }

  public ShareCpsRegisterPosterView_ViewBinding(ShareCpsRegisterPosterView target, View source) {
    this.target = target;

    // The id is spelled share_cos while the field name says cps; the lookup uses the id as
    // written, and the quoted string appears only in the error thrown when the view is missing or
    // is not an ImageView.
    target.share_cps_register_poster_qrcode = Utils.findRequiredViewAsType(source, R.id.share_cos_register_poster_qrcode, "field 'share_cps_register_poster_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareCpsRegisterPosterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_cps_register_poster_qrcode = null;
  }
}
