/*
 * Pairs a goods id with one video's info, the same two values
 * GoodsDetailGalleryVideoPlayView.setData takes.
 */
package com.jalsalia.vshhc.sale.view.gallery;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

public class GalleryVideoDataWrapper implements GalleryDataWrapper{

    public String goodsId;
    public V2GoodsDetail.VideoInfo videoInfo;

    public GalleryVideoDataWrapper(String goodsId, V2GoodsDetail.VideoInfo videoInfo) {
        this.goodsId = goodsId;
        this.videoInfo = videoInfo;
    }
}
