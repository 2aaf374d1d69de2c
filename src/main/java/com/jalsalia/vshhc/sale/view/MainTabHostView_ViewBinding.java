/*
 * Binds the five MainTabItemView tabs of a MainTabHostView by id (home, category, center, cart and
 * mine) and nulls them on unbind.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class MainTabHostView_ViewBinding implements Unbinder {
  private MainTabHostView target;

  public MainTabHostView_ViewBinding(MainTabHostView target) {
    // Searching the target itself means all five tabs must be inside the host's own view
    // hierarchy.
    this(target, target);
  }

  public MainTabHostView_ViewBinding(MainTabHostView target, View source) {
    this.target = target;

    // Each tab must be a MainTabItemView in the layout; the cast is checked, and a mismatch
    // throws.
    target.mainTabHome = Utils.findRequiredViewAsType(source, R.id.main_tab_home, "field 'mainTabHome'", MainTabItemView.class);
    target.mainTabCategory = Utils.findRequiredViewAsType(source, R.id.main_tab_category, "field 'mainTabCategory'", MainTabItemView.class);
    target.mainTabCenter = Utils.findRequiredViewAsType(source, R.id.main_tab_center, "field 'mainTabCenter'", MainTabItemView.class);
    target.mainTabCart = Utils.findRequiredViewAsType(source, R.id.main_tab_cart, "field 'mainTabCart'", MainTabItemView.class);
    target.mainTabMine = Utils.findRequiredViewAsType(source, R.id.main_tab_mine, "field 'mainTabMine'", MainTabItemView.class);
  }

  @Override
  public void unbind() {
    MainTabHostView target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabHome = null;
    target.mainTabCategory = null;
    target.mainTabCenter = null;
    target.mainTabCart = null;
    target.mainTabMine = null;
  }
}
