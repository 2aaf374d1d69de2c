/*
 * Binds a SimpleGoodsDetailActivity's back-to-top view, its pull-to-next container, its title bar
 * and its two bottom views, and wires two taps. A tap on goto_top_view calls onClickGotoTop, and a
 * tap on btn_good_detail_back calls onClickGoBack. Only this binding keeps the back button; the
 * activity has no field for it. unbind nulls the five fields, then detaches both listeners through
 * the binding's own references, and a second call throws.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextLayout;

public class SimpleGoodsDetailActivity_ViewBinding implements Unbinder {
  private SimpleGoodsDetailActivity target;

  private View gotoTopClickView;

  /**
   * Needed because the back button has no activity field, so this is the only way unbind can reach
   * it.
   */
  private View btnBackClickView;

  public SimpleGoodsDetailActivity_ViewBinding(SimpleGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleGoodsDetailActivity_ViewBinding(final SimpleGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // goToTopView is both stored on the activity and given a listener, so the same view sits in
    // the field and in gotoTopClickView.
    view = Utils.findRequiredView(source, R.id.goto_top_view, "field 'goToTopView' and method 'onClickGotoTop'");
    target.goToTopView = view;
    gotoTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoTop();
      }
    });
    target.pullToNextLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_next_layout, "field 'pullToNextLayout'", PullToNextLayout.class);
    target.titleBarLayout = Utils.findRequiredView(source, R.id.good_detail_action_bar, "field 'titleBarLayout'");
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.good_detail_bottom_bar, "field 'mBottomBarLayout'", LinearLayout.class);
    target.mBottomView = Utils.findRequiredView(source, R.id.good_detail_bottomView, "field 'mBottomView'");
    view = Utils.findRequiredView(source, R.id.btn_good_detail_back, "method 'onClickGoBack'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoBack();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToTopView = null;
    target.pullToNextLayout = null;
    target.titleBarLayout = null;
    target.mBottomBarLayout = null;
    target.mBottomView = null;

    // The listeners are removed after the fields are nulled. This works because the binding holds
    // these views itself rather than reading them from target.
    gotoTopClickView.setOnClickListener(null);
    gotoTopClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
