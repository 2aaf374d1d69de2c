/*
 * Binds the HotKeySwitcherView found under main_header_hotkey_switcher into the activity's
 * mSearchTV field and clears it on unbind.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.HotKeySwitcherView;

public class NewCategoryActivity_ViewBinding implements Unbinder {
  private NewCategoryActivity target;

  /**
   * Uses the window decor view as the search root, so the activity's layout must already be set.
   */
  public NewCategoryActivity_ViewBinding(NewCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCategoryActivity_ViewBinding(NewCategoryActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a HotKeySwitcherView.
    target.mSearchTV = Utils.findRequiredViewAsType(source, R.id.main_header_hotkey_switcher, "field 'mSearchTV'", HotKeySwitcherView.class);
  }

  @Override
  public void unbind() {
    NewCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTV = null;
  }
}
