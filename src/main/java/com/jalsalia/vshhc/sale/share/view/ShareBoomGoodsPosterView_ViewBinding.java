/*
 * Binds the single QR-code image of the boom-goods poster and nulls it on unbind; the lookup
 * searches inside the poster view itself or inside a given source.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareBoomGoodsPosterView_ViewBinding implements Unbinder {
  private ShareBoomGoodsPosterView target;

  public ShareBoomGoodsPosterView_ViewBinding(ShareBoomGoodsPosterView target) {
    this(target, target);
  }

  public ShareBoomGoodsPosterView_ViewBinding(ShareBoomGoodsPosterView target, View source) {
    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.share_boom_goods_poster_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareBoomGoodsPosterView target = this.target;
    // The target is set to null only once, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
  }
}
