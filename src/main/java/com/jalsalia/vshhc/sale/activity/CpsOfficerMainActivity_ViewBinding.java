/*
 * Binds the single officer list view field of CpsOfficerMainActivity to its layout id and nulls it
 * on unbind, with no click handlers.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CpsOfficerListView;

public class CpsOfficerMainActivity_ViewBinding implements Unbinder {
  private CpsOfficerMainActivity target;

  public CpsOfficerMainActivity_ViewBinding(CpsOfficerMainActivity target) {
    // Looks the view up under the decor view, so it needs the content view set first or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CpsOfficerMainActivity_ViewBinding(CpsOfficerMainActivity target, View source) {
    this.target = target;

    target.cpsOfficerListView = Utils.findRequiredViewAsType(source, R.id.cps_officer_list_view, "field 'cpsOfficerListView'", CpsOfficerListView.class);
  }

  @Override
  public void unbind() {
    CpsOfficerMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpsOfficerListView = null;
  }
}
