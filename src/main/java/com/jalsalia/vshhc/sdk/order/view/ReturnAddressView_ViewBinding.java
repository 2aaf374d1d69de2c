/*
 * Binds ReturnAddressView's text fields and two controls, searching inside the view itself. Taps
 * on the edit-address view call onClickEditAddress(), and taps on the date layout call
 * onClickDateAddress(). The two clicked views are kept in fields so unbind() can detach their
 * listeners after nulling the target's fields. unbind() may run once.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ReturnAddressView_ViewBinding implements Unbinder {
  private ReturnAddressView target;

  /**
   * This holds the same instance as target.btnAddress, so it is kept separately to remove the
   * listener after that field is nulled.
   */
  private View viewEditAddress;

  /**
   * This is the date layout rather than btnDate, because the click is attached to the enclosing
   * layout.
   */
  private View viewDateEditLayout;

  @UiThread
  public ReturnAddressView_ViewBinding(ReturnAddressView target) {
    this(target, target);
  }

  @UiThread
  public ReturnAddressView_ViewBinding(final ReturnAddressView target, View source) {
    this.target = target;

    View view;
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.return_address_consignee, "field 'tvConsignee'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.return_address_mobile, "field 'tvMobile'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.return_address_fullname, "field 'tvFullName'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.return_address_visit_time, "field 'tvVisitTime'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.return_address_edit, "field 'btnAddress' and method 'onClickEditAddress'");
    target.btnAddress = view;
    viewEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditAddress();
      }
    });
    // btnDate is only stored. Taps reach onClickDateAddress() through the layout bound next, not
    // through this view.
    target.btnDate = Utils.findRequiredView(source, R.id.return_date_edit, "field 'btnDate'");
    view = Utils.findRequiredView(source, R.id.return_date_edit_layout, "method 'onClickDateAddress'");
    viewDateEditLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateAddress();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnAddressView target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsignee = null;
    target.tvMobile = null;
    target.tvFullName = null;
    target.tvVisitTime = null;
    target.btnAddress = null;
    target.btnDate = null;

    // The listeners are removed through the saved views because target.btnAddress was already
    // nulled above.
    viewEditAddress.setOnClickListener(null);
    viewEditAddress = null;
    viewDateEditLayout.setOnClickListener(null);
    viewDateEditLayout = null;
  }
}
