/*
 * Binds the size fragment's root view and attaches debounced click handlers to the close, confirm
 * and size table views, calling onClickClose, onClickOk and onClickSizeTable. Only root becomes a
 * fragment field. The three clickable views are held in the binding so that unbind can detach
 * them.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class FlowerCartGoodsSizeFragment_ViewBinding implements Unbinder {
  private FlowerCartGoodsSizeFragment target;

  private View closeView;
  private View confirmView;
  private View sizeTableView;

  public FlowerCartGoodsSizeFragment_ViewBinding(final FlowerCartGoodsSizeFragment target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.cart_goods_size_root, "field 'root'");
    View view;
    view = Utils.findRequiredView(source, R.id.cart_goods_size_close, "method 'onClickClose'");
    closeView = view;
    // Because of debouncing, a rapid double tap on close or confirm reaches the fragment once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_goods_size_btn_confirm, "method 'onClickOk'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_goods_size_table, "method 'onClickSizeTable'");
    sizeTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSizeTable();
      }
    });
  }

  @Override
  public void unbind() {
    FlowerCartGoodsSizeFragment target = this.target;
    // target is nulled before the fields are reset, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;

    // Removing each listener makes the view drop the anonymous class that holds the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    sizeTableView.setOnClickListener(null);
    sizeTableView = null;
  }
}
