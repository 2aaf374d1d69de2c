/*
 * A callback that receives a goods video and an item position.
 */
package com.jalsalia.vshhc.sale.view;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

public interface OnEnterGalleryActivityListener {
    void onEnter(V2GoodsDetail.VideoInfo video, int itemPos);
}
