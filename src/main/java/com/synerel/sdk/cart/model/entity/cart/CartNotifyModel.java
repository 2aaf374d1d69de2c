/*
 * A serializable cart notice with title, content, size id and goods images. Only content and size
 * id can be read back; the other two can only be set.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.io.Serializable;

/**
 * 购物车提醒（推送/弹窗）内容
 */
public class CartNotifyModel implements Serializable {
    private String title;
    private String content;
    private String sizeId;
    private String goodsImages;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }
}
