/*
 * Wires the seek bar widget's child views into its fields. Taps on the two label views go to
 * onClickLabel1 and onClickLabel2 through ButterKnife's debouncing listener. Binding happens once,
 * in the constructor. unbind reverses it by nulling every field and then detaching both listeners.
 * The binding keeps its own references to the two clickable labels because the target's label
 * fields are already null when the listeners are removed.
 */
package com.jalsalia.vshhc.sale.view.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GoodsDetailGalleryVideoSeekBar_ViewBinding implements Unbinder {
  private GoodsDetailGalleryVideoSeekBar target;

  /**
   * These are the same view objects as target.label_1 and target.label_2, kept so unbind can still
   * reach them after it clears the target's fields.
   */
  private View label1View;
  private View label2View;

  public GoodsDetailGalleryVideoSeekBar_ViewBinding(GoodsDetailGalleryVideoSeekBar target) {
    // Uses the widget itself as the search root, so the ids must belong to its own inflated
    // children.
    this(target, target);
  }

  public GoodsDetailGalleryVideoSeekBar_ViewBinding(GoodsDetailGalleryVideoSeekBar target,
      View source) {
    this.target = target;

    target.bottomLayout = Utils.findRequiredView(source, R.id.detail_goods_video_bottom_layout, "field 'bottomLayout'");
    target.tab_1 = Utils.findRequiredView(source, R.id.detail_goods_video_tab_1, "field 'tab_1'");
    View view;
    // The description string only feeds the error message thrown when the id is absent; it names
    // both the field and the method bound to this one view.
    view = Utils.findRequiredView(source, R.id.detail_goods_video_label_1, "field 'label_1' and method 'onClickLabel1'");
    target.label_1 = view;
    label1View = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task it posts to the main
    // thread has run, so a fast double tap calls onClickLabel1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLabel1();
      }
    });
    target.label_text_1 = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_label_text_1, "field 'label_text_1'", TextView.class);
    target.seekBar_1 = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_seekbar_1, "field 'seekBar_1'", ProgressBar.class);
    // findRequiredViewAsType also checks the class, so if the layout puts something other than a
    // ProgressBar at this id, binding fails here rather than at first use.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_seekbar, "field 'mSeekBar'", ProgressBar.class);
    target.mSeekBarThumb = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_seekbar_thumb, "field 'mSeekBarThumb'", ImageView.class);
    target.mTextStart = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_start, "field 'mTextStart'", TextView.class);
    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_during, "field 'mTextDuration'", TextView.class);
    target.tab_2 = Utils.findRequiredView(source, R.id.detail_goods_video_tab_2, "field 'tab_2'");
    view = Utils.findRequiredView(source, R.id.detail_goods_video_label_2, "field 'label_2' and method 'onClickLabel2'");
    target.label_2 = view;
    label2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLabel2();
      }
    });
    target.label_text_2 = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_label_text_2, "field 'label_text_2'", TextView.class);
    target.seekBar_2 = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_seekbar_2, "field 'seekBar_2'", ProgressBar.class);
    target.mTouchSeekbar = Utils.findRequiredView(source, R.id.detail_goods_video_touch_seekbar, "field 'mTouchSeekbar'");
  }

  @Override
  public void unbind() {
    GoodsDetailGalleryVideoSeekBar target = this.target;
    // target is set to null right below, so a second unbind call lands here and throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.tab_1 = null;
    target.label_1 = null;
    target.label_text_1 = null;
    target.seekBar_1 = null;
    target.mSeekBar = null;
    target.mSeekBarThumb = null;
    target.mTextStart = null;
    target.mTextDuration = null;
    target.tab_2 = null;
    target.label_2 = null;
    target.label_text_2 = null;
    target.seekBar_2 = null;
    target.mTouchSeekbar = null;

    // Removing the listeners drops the anonymous classes that capture target, so the label views
    // stop referencing it after unbind.
    label1View.setOnClickListener(null);
    label1View = null;
    label2View.setOnClickListener(null);
    label2View = null;
  }
}
