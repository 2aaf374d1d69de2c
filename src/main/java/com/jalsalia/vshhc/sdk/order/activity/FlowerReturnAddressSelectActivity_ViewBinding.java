/*
 * Binds FlowerReturnAddressSelectActivity's views from its window's decor view. It fills the list,
 * root and empty-state fields, and wires two buttons to onClickAddAddress() and onClickSubmit().
 * The two clicked views are held in fields so unbind() can remove their listeners after clearing
 * the target's view fields. unbind() throws if it runs a second time.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.order.view.ReturnAddressListView;

public class FlowerReturnAddressSelectActivity_ViewBinding implements Unbinder {
  private FlowerReturnAddressSelectActivity target;

  private View viewAddAddress;

  private View viewSubmit;

  @UiThread
  public FlowerReturnAddressSelectActivity_ViewBinding(FlowerReturnAddressSelectActivity target) {
    // The activity's window decor view is used as the search root, so its content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowerReturnAddressSelectActivity_ViewBinding(final FlowerReturnAddressSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.return_address_list_view, "field 'listView'", ReturnAddressListView.class);
    target.layout_root = Utils.findRequiredView(source, R.id.address_content, "field 'layout_root'");
    target.mAddressNone_V = Utils.findRequiredView(source, R.id.address_none_v, "field 'mAddressNone_V'");
    // This button is looked up only for its click. No field on target holds it.
    view = Utils.findRequiredView(source, R.id.none_address_add_btn, "method 'onClickAddAddress'");
    viewAddAddress = view;
    // The debouncing listener drops a rapid repeat tap, so onClickAddAddress() is not triggered
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddAddress();
      }
    });
    // The local variable view is reused for the second clickable view, and the first one is
    // already saved in viewAddAddress.
    view = Utils.findRequiredView(source, R.id.return_address_list_submit, "method 'onClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FlowerReturnAddressSelectActivity target = this.target;
    // If the bindings were already cleared, this throws before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.layout_root = null;
    target.mAddressNone_V = null;

    // Both listeners are removed so the views no longer hold references back to the activity.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
