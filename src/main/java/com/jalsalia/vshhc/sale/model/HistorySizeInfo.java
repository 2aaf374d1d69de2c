/*
 * Pairs a user's history record with its product snapshot and adapts it to the cart SDK's IGoods
 * interface. The getters pass fields straight through, except getSizeName, which reads from the
 * nested productInfo and falls back to an empty String when it is null. Coupons and promotion tips
 * ride along as SDK list types.
 */
package com.jalsalia.vshhc.sale.model;

import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.synerel.sdk.vippms.model.V2CouponItem;

import java.util.List;

public class HistorySizeInfo implements IGoods {

    /**
     * productId : 1234567
     * brandId : 3
     * productInfo :
     * size : S
     * id : fasfa
     * userId : 123
     * stockType : 0
     */

    public String productId;
    public String brandId;
    public HistoryGoodsModel productInfo;
    public String size;
    public String id;
    public String userId;
    public String stockType;
    public boolean makeUp;

    //优惠券，value:V2CouponItem list.
    //V2CouponItem：优惠券对象，可根据type区分是独占优惠券还是商品券还是现金券
    public List<V2CouponItem> couponList;

    //价格促销活动，value:PMSModel List.
    //PMSModel： 商品营销活动标签对象
    public List<PMSModel> activeTipList;

    public boolean isFixedPrice; //是否浮动价格（如果是非浮动价格，不会展示大促价）

    /**
     * True only when stockType is the text 0; null or any other code gives false.
     */
    public boolean canReBuy() {
        return "0".equals(stockType);
    }

    @Override
    public String getSizeId() {
        return size;
    }

    @Override
    public String getSizeName() {
        if (productInfo != null) {
            return productInfo.sizeName;
        }
        // Empty rather than null, so callers can use the name without a null check.
        return "";
    }

    @Override
    public String getGoodsId() {
        return productId;
    }

    @Override
    public boolean isMakeUp() {
        return makeUp;
    }

    @Override
    public String getStockType() {
        return stockType;
    }
}
