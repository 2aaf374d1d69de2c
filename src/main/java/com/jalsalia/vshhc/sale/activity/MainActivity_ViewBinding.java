/*
 * Binds the single MainTabHostView of a MainActivity layout to the activity's mainTabHostView
 * field and nulls it on unbind. The one-argument constructor searches from the window decor view,
 * so the content view must already be set.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.MainTabHostView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainTabHostView = Utils.findRequiredViewAsType(source, R.id.main_tab_host, "field 'mainTabHostView'", MainTabHostView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw rather than run twice.
    this.target = null;

    target.mainTabHostView = null;
  }
}
