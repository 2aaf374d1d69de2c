/*
 * Wires the error_btn view of a RankingHomeActivity layout so that a tap calls onClickRetry. No
 * view is stored on the activity. unbind detaches that listener and can run only once.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class RankingHomeActivity_ViewBinding implements Unbinder {
  private RankingHomeActivity target;

  /**
   * The only reference to the retry view, because the activity has no field for it. Without it,
   * unbind could not remove the listener.
   */
  private View errorButtonClickView;

  public RankingHomeActivity_ViewBinding(RankingHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingHomeActivity_ViewBinding(final RankingHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.error_btn, "method 'onClickRetry'");
    errorButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    RankingHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    errorButtonClickView.setOnClickListener(null);
    errorButtonClickView = null;
  }
}
