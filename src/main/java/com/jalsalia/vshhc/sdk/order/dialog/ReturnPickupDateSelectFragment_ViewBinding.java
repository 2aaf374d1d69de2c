/*
 * Binds ReturnPickupDateSelectFragment's cancel and confirm buttons and its two RecyclerViews from
 * a given root view. The constructor sets the fields and unbind() nulls them once. No click
 * handlers are wired here.
 */
package com.jalsalia.vshhc.sdk.order.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ReturnPickupDateSelectFragment_ViewBinding implements Unbinder {
  private ReturnPickupDateSelectFragment target;

  /**
   * This is the only constructor, so the caller has to pass the root view that holds these ids.
   */
  @UiThread
  public ReturnPickupDateSelectFragment_ViewBinding(ReturnPickupDateSelectFragment target,
      View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredView(source, R.id.return_pickup_date_close, "field 'btnCancel'");
    target.btnSubmit = Utils.findRequiredView(source, R.id.return_pickup_date_confirm, "field 'btnSubmit'");
    // This lookup and the next one throw if the view found is not a RecyclerView.
    target.visitTimeListView = Utils.findRequiredViewAsType(source, R.id.return_pickup_date_visit_time, "field 'visitTimeListView'", RecyclerView.class);
    target.hourListView = Utils.findRequiredViewAsType(source, R.id.return_pickup_date_hour, "field 'hourListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnPickupDateSelectFragment target = this.target;
    // A repeated unbind() throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSubmit = null;
    target.visitTimeListView = null;
    target.hourListView = null;
  }
}
