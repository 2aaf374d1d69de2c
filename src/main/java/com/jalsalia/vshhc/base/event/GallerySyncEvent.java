/*
 * Bundles gallery state for the main page: video flag, page position, selected colour variant and
 * video sync details.
 */
package com.jalsalia.vshhc.base.event;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

/**
 * 用于画廊页面同步主页面某些功能
 */

public class GallerySyncEvent {

    public boolean play_video = false;
    public int position;
    public V2GoodsDetail selectColor;
    public VideoSyncInfo videoInfo;
}
