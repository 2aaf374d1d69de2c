/*
 * Wires the three view fields of AllowanceInfoActivity to their layout ids through ButterKnife and
 * clears them again on unbind. The constructor looks each view up under the source view, and
 * unbind nulls the same fields so the activity no longer holds the views.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.AllowanceInfoAdListView;
import com.jalsalia.vshhc.sale.view.AllowanceInfoNavigationView;

public class AllowanceInfoActivity_ViewBinding implements Unbinder {
  private AllowanceInfoActivity target;

  public AllowanceInfoActivity_ViewBinding(AllowanceInfoActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; any missing
    // id makes findRequiredView throw with the quoted field name.
    this(target, target.getWindow().getDecorView());
  }

  public AllowanceInfoActivity_ViewBinding(AllowanceInfoActivity target, View source) {
    this.target = target;

    target.btnRule = Utils.findRequiredView(source, R.id.allowance_info_rule, "field 'btnRule'");
    target.adListView = Utils.findRequiredViewAsType(source, R.id.allowance_info_adList, "field 'adListView'", AllowanceInfoAdListView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.allowance_info_navigation_view, "field 'mNavigationView'", AllowanceInfoNavigationView.class);
  }

  @Override
  public void unbind() {
    AllowanceInfoActivity target = this.target;
    // Because target is cleared just after this check, a second unbind always fails here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRule = null;
    target.adListView = null;
    target.mNavigationView = null;
  }
}
