/*
 * Binds the four views of a permission row onto the fields of a PermissionViewHolder, and clears
 * those fields again on unbind.
 */
package com.jalsalia.vshhc.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class PermissionSettingListView$PermissionViewHolder_ViewBinding implements Unbinder {
  private PermissionSettingListView.PermissionViewHolder target;

  /**
   * findRequiredViewAsType throws when an id is missing from the row layout or the view has
   * another type, so all four views must exist with the types shown.
   */
  public PermissionSettingListView$PermissionViewHolder_ViewBinding(
      PermissionSettingListView.PermissionViewHolder target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_permission_status, "field 'tvStatus'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.item_permission_description, "field 'tvDescription'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_permission_content, "field 'tvContent'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.item_permission_nav, "field 'ivNav'", ImageView.class);
  }

  @Override
  public void unbind() {
    PermissionSettingListView.PermissionViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvDescription = null;
    target.tvContent = null;
    target.ivNav = null;
  }
}
