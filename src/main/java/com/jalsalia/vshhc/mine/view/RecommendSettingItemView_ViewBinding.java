/*
 * Connects a RecommendSettingItemView to its switch icon and description text, using the item
 * itself as the lookup root. Tapping the icon calls onClickSwitch, and unbind clears both fields
 * and the listener.
 */
package com.jalsalia.vshhc.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class RecommendSettingItemView_ViewBinding implements Unbinder {
  private RecommendSettingItemView target;

  private View view2131690057;

  public RecommendSettingItemView_ViewBinding(RecommendSettingItemView target) {
    // The item looks inside its own children, so the layout must already be inflated into it.
    this(target, target);
  }

  public RecommendSettingItemView_ViewBinding(final RecommendSettingItemView target, View source) {
    this.target = target;

    View view;
    // The switch icon serves as the stored field and as the click target, so it is found once
    // under a single description that names both uses.
    view = Utils.findRequiredView(source, R.id.item_permission_recommend_status, "field 'ivSwitch' and method 'onClickSwitch'");
    target.ivSwitch = Utils.castView(view, R.id.item_permission_recommend_status, "field 'ivSwitch'", ImageView.class);
    view2131690057 = view;
    // Debouncing stops a fast double tap from calling onClickSwitch twice before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch();
      }
    });
    // The description is only stored and has no click handler.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.item_permission_recommend_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendSettingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is nulled, any further unbind call throws instead of acting on a stale item.
    this.target = null;

    target.ivSwitch = null;
    target.tvDescription = null;

    // Removing the listener drops the reference it captured to the item.
    view2131690057.setOnClickListener(null);
    view2131690057 = null;
  }
}
