/*
 * Binds the image menu's root view into GoodsDetailImageMenuFragment and sends taps on its cancel
 * and similar buttons to onClickClose and onClickSimilar. There is no one-argument constructor, so
 * the caller must pass the inflated root as source.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GoodsDetailImageMenuFragment_ViewBinding implements Unbinder {
  private GoodsDetailImageMenuFragment target;

  private View view2131755550;

  private View view2131756091;

  /**
   * target is final so the anonymous listeners below can call it after the constructor returns.
   */
  public GoodsDetailImageMenuFragment_ViewBinding(final GoodsDetailImageMenuFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredView(source, R.id.goods_detail_image_menu_root, "field 'root'");
    view = Utils.findRequiredView(source, R.id.goods_detail_image_menu_cancel, "method 'onClickClose'");
    view2131755550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_image_menu_similar, "method 'onClickSimilar'");
    view2131756091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSimilar();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailImageMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;

    // Listeners are cleared before the view fields are dropped, since afterwards nothing here can
    // reach those buttons.
    view2131755550.setOnClickListener(null);
    view2131755550 = null;
    view2131756091.setOnClickListener(null);
    view2131756091 = null;
  }
}
