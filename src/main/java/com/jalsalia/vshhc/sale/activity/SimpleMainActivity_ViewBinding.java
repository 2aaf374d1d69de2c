/*
 * Binds a SimpleMainActivity's cart float view, its main list and its loading layout by id,
 * checking each against its class, and nulls all three on unbind. With the one-argument
 * constructor the search starts at the window decor view, so the content view must already be set.
 * No click handlers are attached.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.sale.view.CartFloatView;
import com.jalsalia.vshhc.sale.view.SimpleMainListView;

public class SimpleMainActivity_ViewBinding implements Unbinder {
  private SimpleMainActivity target;

  public SimpleMainActivity_ViewBinding(SimpleMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleMainActivity_ViewBinding(SimpleMainActivity target, View source) {
    this.target = target;

    target.floatView = Utils.findRequiredViewAsType(source, R.id.mini_main_floatview, "field 'floatView'", CartFloatView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mini_main_list, "field 'mRecyclerView'", SimpleMainListView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mini_main_loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SimpleMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeat unbind throw before any field is touched.
    this.target = null;

    target.floatView = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
  }
}
