/*
 * Holds one row of the return goods list: an int type taken from the TYPE_ constants and an
 * untyped payload whose class depends on that type. ReturnGoodsListAdapterDataTransfer builds
 * these rows. It pairs section types with SectionData, goods types with the returnable or
 * unreturnable item classes, and the refund type with MoneyItemData or null.
 */
package com.synerel.sdk.returngoods.ui.adapter;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.returngoods.model.entity.BackGoods;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.returngoods.model.entity.ReturnReason;

import java.util.List;

public class ReturnGoodsListData {
    public static final int TYPE_RETURNABLE_SECTION = 0;
    public static final int TYPE_RETURNABLE_EMPTY = 1;
    public static final int TYPE_UNRETURNABLE_SECTION = 2;
    public static final int TYPE_GOODS_RETURNABLE = 3;
    public static final int TYPE_GOODS_UNRETURNABLE = 4;
    public static final int TYPE_GOODS_RETURN_MONEY = 5;
    public static final int TYPE_GOODS_SPACEHOLDER = 6;
    /**
     * One past the largest type constant, giving the number of row types; keep it in step when a
     * type is added.
     */
    public static final int TYPE_COUNT = 7;

    public int type;
    /**
     * Callers cast this according to type; for example, a TYPE_GOODS_RETURNABLE row holds a
     * ReturnableGoodsItemData.
     */
    public Object data;

    public ReturnGoodsListData() {

    }

    public ReturnGoodsListData(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public static class SectionData {
        public String title;

        public SectionData() {
        }

        public SectionData(String title) {
            this.title = title;
        }
    }

    public static class ReturnableGoodsItemData {
        public OrderDetail.OrderGoods productSizeInfo;
        /**
         * Set only for rows built from a ReturnApplyGoodsList; productSizeInfo is then its goods.
         */
        public BackGoods backGoods;
        /**
         * Null until a reason is picked; hasSelectedReturnableGoods counts only the rows where it
         * is set.
         */
        public ReturnReason returnReason;
        public List<ReturnReason> reasonList;
        public int totalNumber;
        public int returnNumber;

        public ReturnableGoodsItemData() {

        }

        public ReturnableGoodsItemData(OrderDetail.OrderGoods productSizeInfo, List<ReturnReason> reasonList) {
            this.productSizeInfo = productSizeInfo;
            this.reasonList = reasonList;
            // The quantity is read from the order line's goodsNum text with 1 passed as the
            // fallback, and the return count starts at the full quantity. productSizeInfo must be
            // non-null here.
            this.totalNumber = NumberUtils.getInt(productSizeInfo.goodsNum, 1);
            this.returnNumber = this.totalNumber;
        }
    }

    public static class UnReturnableGoodsItemData {
        public OrderDetail.OrderGoods productSizeInfo;
        /**
         * Set only for rows built from a ReturnApplyGoodsList.
         */
        public BackGoods backGoods;

        public UnReturnableGoodsItemData() {

        }

        public UnReturnableGoodsItemData(OrderDetail.OrderGoods productSizeInfo) {
            this.productSizeInfo = productSizeInfo;
        }
    }

    /**
     * The refund row of a ReturnApplyGoodsList; the preview is filled in once it is loaded.
     */
    public static class MoneyItemData {
        public ReturnOrderPreview returnOrderPreview;
    }
}
