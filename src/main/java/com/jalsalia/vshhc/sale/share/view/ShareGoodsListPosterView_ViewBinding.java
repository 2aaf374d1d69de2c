/*
 * Binds the goods-list poster's QR-code image and the LinearLayout that holds its content, finding
 * both within the poster, and nulls both on unbind.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsListPosterView_ViewBinding implements Unbinder {
  private ShareGoodsListPosterView target;

  public ShareGoodsListPosterView_ViewBinding(ShareGoodsListPosterView target) {
    this(target, target);
  }

  public ShareGoodsListPosterView_ViewBinding(ShareGoodsListPosterView target, View source) {
    this.target = target;

    target.share_goods_list_qrcode = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_qrcode, "field 'share_goods_list_qrcode'", ImageView.class);
    // Checked against LinearLayout, so changing the container's class in the layout makes binding
    // fail at this line with an IllegalStateException.
    target.share_goods_list_content = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_content, "field 'share_goods_list_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareGoodsListPosterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind passes the null check above.
    this.target = null;

    target.share_goods_list_qrcode = null;
    target.share_goods_list_content = null;
  }
}
