/*
 * Binds a ShareNovaPosterView's image and qrcode ImageViews by id and clears both on unbind, which
 * may be called once.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareNovaPosterView_ViewBinding implements Unbinder {
  private ShareNovaPosterView target;

  public ShareNovaPosterView_ViewBinding(ShareNovaPosterView target) {
    this(target, target);
  }

  public ShareNovaPosterView_ViewBinding(ShareNovaPosterView target, View source) {
    this.target = target;

    // The field share_goods_detail_img is filled from the share_nova_poster_img id, so the field
    // name and id name differ here.
    target.share_goods_detail_img = Utils.findRequiredViewAsType(source, R.id.share_nova_poster_img, "field 'share_goods_detail_img'", ImageView.class);
    target.share_nova_poster_qrcode = Utils.findRequiredViewAsType(source, R.id.share_nova_poster_qrcode, "field 'share_nova_poster_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareNovaPosterView target = this.target;
    // A second call finds the cleared target and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_goods_detail_img = null;
    target.share_nova_poster_qrcode = null;
  }
}
