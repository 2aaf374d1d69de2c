/*
 * Finds the inner message container inside a MineMarqueeTextView and stores it on the view's
 * mRlMessage field; unbind nulls that field once.
 */
package com.jalsalia.vshhc.mine.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class MineMarqueeTextView_ViewBinding implements Unbinder {
  private MineMarqueeTextView target;

  public MineMarqueeTextView_ViewBinding(MineMarqueeTextView target) {
    // The view searches its own subtree for the container.
    this(target, target);
  }

  public MineMarqueeTextView_ViewBinding(MineMarqueeTextView target, View source) {
    this.target = target;

    // The container only has to be some ViewGroup, and a non-group view at that id throws.
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.layout_inside_message, "field 'mRlMessage'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MineMarqueeTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlMessage = null;
  }
}
