/*
 * Binds the one share_nova_card_img ImageView of a ShareNovaCardView by id, and unbind clears it,
 * allowed only once per binding.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareNovaCardView_ViewBinding implements Unbinder {
  private ShareNovaCardView target;

  public ShareNovaCardView_ViewBinding(ShareNovaCardView target) {
    this(target, target);
  }

  public ShareNovaCardView_ViewBinding(ShareNovaCardView target, View source) {
    this.target = target;

    // The field name and id name match here; lookup fails with an exception naming this field if
    // the view is absent.
    target.share_nova_card_img = Utils.findRequiredViewAsType(source, R.id.share_nova_card_img, "field 'share_nova_card_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareNovaCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_nova_card_img = null;
  }
}
