/*
 * Looks up the size layout and stock text view under the source root and stores them on
 * GoodsDetailSizeInfoView; unbind nulls both and fails if called twice.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.jalsalia.vshhc.R;

public class GoodsDetailSizeInfoView_ViewBinding implements Unbinder {
  private GoodsDetailSizeInfoView target;

  public GoodsDetailSizeInfoView_ViewBinding(GoodsDetailSizeInfoView target) {
    this(target, target);
  }

  public GoodsDetailSizeInfoView_ViewBinding(GoodsDetailSizeInfoView target, View source) {
    this.target = target;

    // Like the colour section, the size layout is an AutoNewLineLayout from the cart SDK package,
    // so both sections depend on that library class.
    target.mSizeInfoLayout = Utils.findRequiredViewAsType(source, R.id.detail_size_layout, "field 'mSizeInfoLayout'", AutoNewLineLayout.class);
    target.mStockWebTv = Utils.findRequiredViewAsType(source, R.id.good_detail_size_web, "field 'mStockWebTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailSizeInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSizeInfoLayout = null;
    target.mStockWebTv = null;
  }
}
