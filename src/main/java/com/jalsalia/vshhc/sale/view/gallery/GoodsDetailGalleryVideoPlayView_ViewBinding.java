/*
 * Binds the three child views of a GoodsDetailGalleryVideoPlayView into its fields by resource id,
 * and clears them again on unbind. Each lookup fails fast if a view is missing or has the wrong
 * type. No click handlers are attached, so unbind only nulls the fields.
 */
package com.jalsalia.vshhc.sale.view.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalsalia.vshhc.R;

public class GoodsDetailGalleryVideoPlayView_ViewBinding implements Unbinder {
  private GoodsDetailGalleryVideoPlayView target;

  public GoodsDetailGalleryVideoPlayView_ViewBinding(GoodsDetailGalleryVideoPlayView target) {
    // The view itself serves as the root that is searched for the ids.
    this(target, target);
  }

  public GoodsDetailGalleryVideoPlayView_ViewBinding(GoodsDetailGalleryVideoPlayView target,
      View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_view, "field 'videoView'", TXCloudVideoView.class);
    target.playBtn = Utils.findRequiredView(source, R.id.detail_goods_video_view_play, "field 'playBtn'");
    target.albumView = Utils.findRequiredViewAsType(source, R.id.detail_goods_video_view_album, "field 'albumView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailGalleryVideoPlayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.playBtn = null;
    target.albumView = null;
  }
}
