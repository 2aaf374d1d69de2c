/*
 * Binds the address list fragment's title texts, root view and RecyclerView. Debounced taps on the
 * close and area views are routed to onClickClose and onClickArea. Only the two-argument
 * constructor exists, so the caller must pass the fragment's inflated root as source. The close
 * and area views have no field on the fragment; the binding holds them only so unbind can detach
 * their listeners.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class FlowerCartAddressListFragment_ViewBinding implements Unbinder {
  private FlowerCartAddressListFragment target;

  private View closeView;
  private View areaView;

  public FlowerCartAddressListFragment_ViewBinding(final FlowerCartAddressListFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cart_address_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.cart_address_subtitle, "field 'tvSubTitle'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.cart_address_root, "field 'root'");
    target.addressList = Utils.findRequiredViewAsType(source, R.id.cart_address_list, "field 'addressList'", RecyclerView.class);
    View view;
    // No field is bound here, so the description names only the handler, which is what the
    // missing-view error reports.
    view = Utils.findRequiredView(source, R.id.cart_address_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_address_area, "method 'onClickArea'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickArea();
      }
    });
  }

  @Override
  public void unbind() {
    FlowerCartAddressListFragment target = this.target;
    // A repeated unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.root = null;
    target.addressList = null;

    closeView.setOnClickListener(null);
    closeView = null;
    areaView.setOnClickListener(null);
    areaView = null;
  }
}
