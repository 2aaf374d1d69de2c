/*
 * Binds a MainTabItemView's label, timer label, normal and selected icons and cart-count text into
 * its fields, and clears them on unbind; it attaches no listeners.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.TimeTickerView;

public class MainTabItemView_ViewBinding implements Unbinder {
  private MainTabItemView target;

  public MainTabItemView_ViewBinding(MainTabItemView target) {
    this(target, target);
  }

  public MainTabItemView_ViewBinding(MainTabItemView target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.main_tab_text, "field 'tvText'", TextView.class);
    // tvTextTimer must be a TimeTickerView from the base widget package; a plain TextView at this
    // id fails the cast.
    target.tvTextTimer = Utils.findRequiredViewAsType(source, R.id.main_tab_text_timer, "field 'tvTextTimer'", TimeTickerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.main_tab_icon, "field 'ivIcon'", ImageView.class);
    target.ivIconSelected = Utils.findRequiredViewAsType(source, R.id.main_tab_icon_selected, "field 'ivIconSelected'", ImageView.class);
    // mCartNumberTv is a required lookup, so every layout used for this item needs the cart-count
    // id, including tabs other than the cart.
    target.mCartNumberTv = Utils.findRequiredViewAsType(source, R.id.main_tab_cart_number, "field 'mCartNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainTabItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvTextTimer = null;
    target.ivIcon = null;
    target.ivIconSelected = null;
    target.mCartNumberTv = null;
  }
}
