/*
 * Binds the return-policy popup's root view and two title and content text pairs, and forwards a
 * debounced tap on the close view to onClickClose. All five field lookups are required, and the
 * four text lookups also check that each view is a TextView, so the layout must supply both pairs.
 * unbind nulls the fields and then detaches the close listener.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class FlowerGoodsUnSupportReturnPopFragment_ViewBinding implements Unbinder {
  private FlowerGoodsUnSupportReturnPopFragment target;

  private View closeView;

  public FlowerGoodsUnSupportReturnPopFragment_ViewBinding(
      final FlowerGoodsUnSupportReturnPopFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id._goods_detail_support_return_root, "field 'root'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_detail_support_return_title_text, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.goods_detail_support_return_content, "field 'tvContent'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.goods_detail_support_return_title_text_2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.goods_detail_support_return_content_2, "field 'tvContent2'", TextView.class);
    View view;
    // The close view is held only by the binding, not by the fragment, so unbind must go through
    // closeView to remove its listener.
    view = Utils.findRequiredView(source, R.id.goods_detail_support_return_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    FlowerGoodsUnSupportReturnPopFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
