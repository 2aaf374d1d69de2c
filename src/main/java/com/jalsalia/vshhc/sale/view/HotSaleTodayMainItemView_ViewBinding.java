/*
 * Binds four child views of a HotSaleTodayMainItemView into its fields by resource id and clears
 * them again on unbind. The constructor resolves each id against the given source view and casts
 * it to the field's type. Unbind drops the target reference first, so a second call fails instead
 * of repeating the work.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class HotSaleTodayMainItemView_ViewBinding implements Unbinder {
  private HotSaleTodayMainItemView target;

  public HotSaleTodayMainItemView_ViewBinding(HotSaleTodayMainItemView target) {
    // With no separate source, the lookup searches the target view itself, so all four ids must be
    // inside its own subtree.
    this(target, target);
  }

  public HotSaleTodayMainItemView_ViewBinding(HotSaleTodayMainItemView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_card_img, "field 'ivAvatar'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_card_price, "field 'tvPrice'", TextView.class);
    target.tvQi = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_card_qi, "field 'tvQi'", TextView.class);
    target.tvPms = Utils.findRequiredViewAsType(source, R.id.hotsale_today_main_card_pms, "field 'tvPms'", TextView.class);
  }

  @Override
  public void unbind() {
    HotSaleTodayMainItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvPrice = null;
    target.tvQi = null;
    target.tvPms = null;
  }
}
