/*
 * Wires a LotteryHeaderView's back button to its onClickBack method, using the header itself as
 * the lookup root. The view stores no bound fields, so unbind only detaches the listener and marks
 * the binding cleared.
 */
package com.jalsalia.vshhc.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class LotteryHeaderView_ViewBinding implements Unbinder {
  private LotteryHeaderView target;

  private View view2131690188;

  public LotteryHeaderView_ViewBinding(LotteryHeaderView target) {
    // The header is its own source, so the back button must be one of its descendants.
    this(target, target);
  }

  public LotteryHeaderView_ViewBinding(final LotteryHeaderView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_head_back, "method 'onClickBack'");
    view2131690188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, the target field is cleared directly because no fields on the
    // header need nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener drops its captured reference to the header.
    view2131690188.setOnClickListener(null);
    view2131690188 = null;
  }
}
