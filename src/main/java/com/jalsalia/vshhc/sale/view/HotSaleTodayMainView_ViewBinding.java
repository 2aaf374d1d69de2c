/*
 * Wires four nested HotSaleTodayMainItemView cards and a background ImageView from one layout into
 * the fields of a HotSaleTodayMainView, then nulls them on unbind. Construction fills every field
 * at once, and unbind may be called at most once for each binding.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class HotSaleTodayMainView_ViewBinding implements Unbinder {
  private HotSaleTodayMainView target;

  public HotSaleTodayMainView_ViewBinding(HotSaleTodayMainView target) {
    this(target, target);
  }

  public HotSaleTodayMainView_ViewBinding(HotSaleTodayMainView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class at that id, makes the
    // constructor throw rather than leave the field null.
    target.item_1 = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_item_1, "field 'item_1'", HotSaleTodayMainItemView.class);
    target.item_2 = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_item_2, "field 'item_2'", HotSaleTodayMainItemView.class);
    target.item_3 = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_item_3, "field 'item_3'", HotSaleTodayMainItemView.class);
    target.item_4 = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_item_4, "field 'item_4'", HotSaleTodayMainItemView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_bg_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotSaleTodayMainView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_1 = null;
    target.item_2 = null;
    target.item_3 = null;
    target.item_4 = null;
    target.imageView = null;
  }
}
