/*
 * Binds the notice text view and the permission list view of PermissionSettingActivity by view id,
 * and clears both on unbind. The one-argument constructor searches the window's decor view. Unbind
 * may run only once per binding.
 */
package com.jalsalia.vshhc.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.view.PermissionSettingListView;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target, View source) {
    this.target = target;

    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.setting_permission_notice, "field 'tvNotice'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.setting_permission_listview, "field 'listView'", PermissionSettingListView.class);
  }

  @Override
  public void unbind() {
    PermissionSettingActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.listView = null;
  }
}
