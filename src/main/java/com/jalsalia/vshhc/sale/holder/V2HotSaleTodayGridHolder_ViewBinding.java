/*
 * Binds V2HotSaleTodayGridHolder's single HotSaleTodayMainView from the item view by ID and nulls
 * it on unbind(). A missing or wrongly typed view throws IllegalStateException, and so does
 * unbinding twice.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.HotSaleTodayMainView;

public class V2HotSaleTodayGridHolder_ViewBinding implements Unbinder {
  private V2HotSaleTodayGridHolder target;

  public V2HotSaleTodayGridHolder_ViewBinding(V2HotSaleTodayGridHolder target, View source) {
    this.target = target;

    target.hotSaleTodayMainView = Utils.findRequiredViewAsType(source, R.id.main_hotsale_today_view_content, "field 'hotSaleTodayMainView'", HotSaleTodayMainView.class);
  }

  @Override
  public void unbind() {
    V2HotSaleTodayGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotSaleTodayMainView = null;
  }
}
