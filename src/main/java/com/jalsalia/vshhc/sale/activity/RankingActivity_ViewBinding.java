/*
 * Binds RankingActivity's LoadingLayout field from ranking_loading_layout, searching from the
 * window decor view by default, and nulls it on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.LoadingLayout;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // Construction fails with IllegalStateException if the layout lacks this id or the view is not
    // a LoadingLayout.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.ranking_loading_layout, "field 'mLoadingView'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
  }
}
