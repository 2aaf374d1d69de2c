/*
 * Carries the size id, quantity and reason id for one return submission as public fields, without
 * any validation.
 */
package com.synerel.sdk.returngoods.ui.adapter;

/**
 * 一些页面提交的时候需要的参数
 *
 */
public class ReturnGoodsSubmitData {
    public String goodsSizeId;// 尺码id
    public int goodsNum;// 商品数量
    public String reasonId;// 退货理由

    /**
     * Leaves both ids null and the quantity zero until callers assign the fields.
     */
    public ReturnGoodsSubmitData() {
    }

    public ReturnGoodsSubmitData(String goodsSizeId, int goodsNum, String reasonId) {
        this.goodsSizeId = goodsSizeId;
        this.goodsNum = goodsNum;
        this.reasonId = reasonId;
    }
}
