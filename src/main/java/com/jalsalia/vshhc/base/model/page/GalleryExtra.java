package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

public class GalleryExtra extends BaseExtra {
    public List<String> mUrls;
    /**
     * mPosition reads 0 when not set.
     */
    public int mPosition;
    /** the goods shown and the colours (goods) to switch between */
    public String goodsId;
    public List<V2GoodsDetail> colorList;
    /** the goods' videos, and the one playing with its position (ms) when the gallery opened */
    public List<V2GoodsDetail.VideoInfo> videoData;
    public V2GoodsDetail.VideoInfo currentVideoInfo;
    public int currentDuration;
    /** images only, no videos */
    public boolean justShowImage;
}
