/*
 * Model of one SKU from the history list, carrying its product details and promotion tips;
 * canReBuy is true only when stockType is exactly "0".
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.util.List;

/**
 * 历史记录商品的SKU信息
 */
public class HistorySizeInfo {

    // id
    public String id;
    // 用户id
    public String userId;
    // 品牌id
    public String brandId;
    // 商品id
    public String productId;
    // 尺码
    public String size;
    // 库存状态
    public String stockType;
    // 固定售价
    public boolean isFixedPrice;
    public boolean makeUp;
    // 商品信息
    public HistoryGoodsModel productInfo;
    // 活动提示列表
    public List<PMSModel> activeTipList;

    /**
     * 是否可以重新购买
     */
    public boolean canReBuy() {
        return "0".equals(stockType);
    }
}
