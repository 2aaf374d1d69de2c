/*
 * Binds the description popup's root view and its ProductDescriptionListView, and forwards a
 * debounced tap on the close view to onClickClose. The close view gets no fragment field; the
 * binding keeps it only so unbind can remove the listener after nulling root and listView.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.ProductDescriptionListView;

public class FlowerGoodsDescriptionPopFragment_ViewBinding implements Unbinder {
  private FlowerGoodsDescriptionPopFragment target;

  private View closeView;

  public FlowerGoodsDescriptionPopFragment_ViewBinding(
      final FlowerGoodsDescriptionPopFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.goods_detail_description_root, "field 'root'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.goods_detail_description_list, "field 'listView'", ProductDescriptionListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goods_detail_description_close, "method 'onClickClose'");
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
    FlowerGoodsDescriptionPopFragment target = this.target;
    // Throws on a repeated call before the already-nulled closeView would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.listView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
