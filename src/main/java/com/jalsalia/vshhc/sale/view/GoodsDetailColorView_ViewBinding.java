/*
 * Binds the colour layout and big-image button of a GoodsDetailColorView to its fields, and unbind
 * nulls them so the target holds no view references afterwards.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.jalsalia.vshhc.R;

public class GoodsDetailColorView_ViewBinding implements Unbinder {
  private GoodsDetailColorView target;

  public GoodsDetailColorView_ViewBinding(GoodsDetailColorView target) {
    this(target, target);
  }

  public GoodsDetailColorView_ViewBinding(GoodsDetailColorView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an AutoNewLineLayout; btnBigImage is only
    // looked up, not type-checked or given a listener here.
    target.mGoodsColorLayout = Utils.findRequiredViewAsType(source, R.id.detail_color_layout, "field 'mGoodsColorLayout'", AutoNewLineLayout.class);
    target.btnBigImage = Utils.findRequiredView(source, R.id.detail_color_big_image, "field 'btnBigImage'");
  }

  @Override
  public void unbind() {
    GoodsDetailColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsColorLayout = null;
    target.btnBigImage = null;
  }
}
