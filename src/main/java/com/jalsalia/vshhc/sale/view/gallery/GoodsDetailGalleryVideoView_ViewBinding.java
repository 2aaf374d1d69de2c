/*
 * Binds the gallery video view's play button, album image, pager, seek bar widget and voice
 * button. Debounced taps on the voice button are forwarded to onClickVoice. unbind nulls the five
 * fields and then removes the voice listener through the binding's own reference.
 */
package com.jalsalia.vshhc.sale.view.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class GoodsDetailGalleryVideoView_ViewBinding implements Unbinder {
  private GoodsDetailGalleryVideoView target;

  private View voiceView;

  public GoodsDetailGalleryVideoView_ViewBinding(GoodsDetailGalleryVideoView target) {
    this(target, target);
  }

  public GoodsDetailGalleryVideoView_ViewBinding(GoodsDetailGalleryVideoView target, View source) {
    this.target = target;

    target.playBtn = Utils.findRequiredView(source, R.id.detail_goods_video_play_btn, "field 'playBtn'");
    target.imgAlbum = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_album, "field 'imgAlbum'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_viewpager, "field 'viewPager'", ViewPager.class);
    // The seek bar field is typed as the custom seek bar widget, so this lookup fails if the
    // layout has a plain view at this id.
    target.seekBarView = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_seekbar_layout, "field 'seekBarView'", GoodsDetailGalleryVideoSeekBar.class);
    View view;
    // The voice view is first looked up untyped so it can both receive the listener and be cast
    // separately to ImageView for the field; castView throws if the layout gives it another type.
    view = Utils.findRequiredView(source, R.id.detail_goods_video_voice, "field 'btnVoice' and method 'onClickVoice'");
    target.btnVoice = Utils.castView(view, R.id.detail_goods_video_voice, "field 'btnVoice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVoice();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailGalleryVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playBtn = null;
    target.imgAlbum = null;
    target.viewPager = null;
    target.seekBarView = null;
    target.btnVoice = null;

    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
