/*
 * Binds the rule and guide buttons, ad list and agreement text of CpsRegisterActivity, and routes
 * header menu clicks to onRightClicked2. The menu button is kept only in a private field, so
 * unbind nulls the four activity fields and then detaches that listener through it.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CpsRegisterAdListView;

public class CpsRegisterActivity_ViewBinding implements Unbinder {
  private CpsRegisterActivity target;

  private View menuButtonView;

  public CpsRegisterActivity_ViewBinding(CpsRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CpsRegisterActivity_ViewBinding(final CpsRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The rule and guide buttons are bound as plain View, so no type check is made on them, unlike
    // the two typed lookups that follow.
    target.btnRule = Utils.findRequiredView(source, R.id.cps_register_rule, "field 'btnRule'");
    target.btnGuide = Utils.findRequiredView(source, R.id.cps_register_guide, "field 'btnGuide'");
    target.adListView = Utils.findRequiredViewAsType(source, R.id.cps_register_ad_list, "field 'adListView'", CpsRegisterAdListView.class);
    target.tvAgreementLink = Utils.findRequiredViewAsType(source, R.id.cps_register_bottom_agreement_text, "field 'tvAgreementLink'", TextView.class);

    // The message names only the handler because no activity field is filled; the click goes
    // through a debouncing listener that captures target.
    view = Utils.findRequiredView(source, R.id.btn_header_menu, "method 'onRightClicked2'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked2();
      }
    });
  }

  @Override
  public void unbind() {
    CpsRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRule = null;
    target.btnGuide = null;
    target.adListView = null;
    target.tvAgreementLink = null;

    // Removing the listener releases the anonymous class holding the activity before the private
    // reference is dropped.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
