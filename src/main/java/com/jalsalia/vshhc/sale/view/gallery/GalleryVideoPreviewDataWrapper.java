/*
 * Gallery item for a list of videos; the constructor sets only the list, so goodsId, album and
 * paramGoodsId stay null until assigned.
 */
package com.jalsalia.vshhc.sale.view.gallery;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

public class GalleryVideoPreviewDataWrapper implements GalleryDataWrapper {
    public List<V2GoodsDetail.VideoInfo> data;
    public String goodsId;
    public String album;
    public String paramGoodsId;

    public GalleryVideoPreviewDataWrapper(List<V2GoodsDetail.VideoInfo> data) {
        this.data = data;
    }
}
