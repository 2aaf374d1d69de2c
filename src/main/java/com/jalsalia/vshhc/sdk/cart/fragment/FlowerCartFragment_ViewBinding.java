/*
 * Binds the cart fragment's price view, countdown ticker, title bar, list, warehouse row and back
 * button to its fields by id. Debounced taps on the back button are sent to onClickLeft. The back
 * view is stored twice, as target.btnBack and as backView, so unbind can remove its listener after
 * the fragment field is nulled. Every lookup is required, so a layout missing any of these ids
 * fails during construction.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartListView;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartPriceView;

public class FlowerCartFragment_ViewBinding implements Unbinder {
  private FlowerCartFragment target;

  private View backView;

  public FlowerCartFragment_ViewBinding(final FlowerCartFragment target, View source) {
    this.target = target;

    target.mCartPriceView = Utils.findRequiredViewAsType(source, R.id.cart_main_info_price_view, "field 'mCartPriceView'", FlowerCartPriceView.class);
    target.mTickerView = Utils.findRequiredViewAsType(source, R.id.cart_main_title_timer, "field 'mTickerView'", TimeTickerView.class);
    View view;
    // The lookup searches the whole tree under source, so this title bar id resolves wherever the
    // title bar sits in the layout.
    view = Utils.findRequiredView(source, R.id.titlebar_left_tv, "field 'btnBack' and method 'onClickLeft'");
    target.btnBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLeft();
      }
    });
    target.mTitleTextTv = Utils.findRequiredViewAsType(source, R.id.cart_main_title_text, "field 'mTitleTextTv'", TextView.class);
    target.mCartListView = Utils.findRequiredViewAsType(source, R.id.cart_main_lv, "field 'mCartListView'", FlowerCartListView.class);
    target.mWarehouseLayout = Utils.findRequiredView(source, R.id.cart_main_warehouse_layout, "field 'mWarehouseLayout'");
    target.mWarehouseTv = Utils.findRequiredViewAsType(source, R.id.cart_main_warehouse_text, "field 'mWarehouseTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
  }

  @Override
  public void unbind() {
    FlowerCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCartPriceView = null;
    target.mTickerView = null;
    target.btnBack = null;
    target.mTitleTextTv = null;
    target.mCartListView = null;
    target.mWarehouseLayout = null;
    target.mWarehouseTv = null;
    target.mTitleBar = null;

    // Clearing the listener drops the anonymous class that captures the fragment, so the back view
    // no longer references it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
