/*
 * Binds the officer list view of CpsOfficerCheckInActivity and sends clicks on the header menu
 * button to the activity's onClickMenu. The menu button is kept only in a private field, and
 * unbind removes its listener after nulling the list field.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CpsOfficerListView;

public class CpsOfficerCheckInActivity_ViewBinding implements Unbinder {
  private CpsOfficerCheckInActivity target;

  /**
   * The activity has no field for the menu button, so this reference is the only way unbind can
   * reach the view to detach its listener.
   */
  private View menuButtonView;

  public CpsOfficerCheckInActivity_ViewBinding(CpsOfficerCheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CpsOfficerCheckInActivity_ViewBinding(final CpsOfficerCheckInActivity target, View source) {
    this.target = target;

    View view;
    target.cpsOfficerListView = Utils.findRequiredViewAsType(source, R.id.cps_officer_list_view, "field 'cpsOfficerListView'", CpsOfficerListView.class);

    view = Utils.findRequiredView(source, R.id.btn_header_menu, "method 'onClickMenu'");
    menuButtonView = view;
    // The listener captures target and debounces repeated taps; it keeps the activity reachable
    // from the button until unbind sets it to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
  }

  @Override
  public void unbind() {
    CpsOfficerCheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpsOfficerListView = null;

    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
