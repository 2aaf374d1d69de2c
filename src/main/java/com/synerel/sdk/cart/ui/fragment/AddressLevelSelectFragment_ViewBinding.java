/*
 * Wires a fragment's pager, tabs, title texts, root view and close button from an inflated layout
 * into the fragment's fields, and undoes that wiring on unbind. The constructor attaches a click
 * listener that forwards to onClickClose. unbind may run only once, and it clears both the fields
 * and the listener.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synerel.sdk.cart.R;

public class AddressLevelSelectFragment_ViewBinding implements Unbinder {
  private AddressLevelSelectFragment target;

  /**
   * Kept so unbind can detach the listener, because the anonymous listener holds a reference to
   * the fragment.
   */
  private View closeView;

  public AddressLevelSelectFragment_ViewBinding(final AddressLevelSelectFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent under source or the view is not the given
    // class; the quoted string only labels that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.address_level_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.address_level_tablayout, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.address_level_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.address_level_subtitle, "field 'tvSubTitle'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.address_level_root, "field 'root'");
    View view;
    view = Utils.findRequiredView(source, R.id.address_level_close, "method 'onClickClose'");
    closeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so onClickClose is not fired twice
    // by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    AddressLevelSelectFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.root = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
