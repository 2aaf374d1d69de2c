/*
 * Serializable container for an order's returnable goods and three lists of reasons. The new, old
 * and common reason lists share the CateBackReasonList type, each pairing a cateId with
 * ReturnReason entries. Fields stay null when not filled.
 */
package com.synerel.sdk.returngoods.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 可退商品列表及退货原因
 */
public class ReturnGoodsList implements Serializable {

    // 订单中的商品及是否可退
    public List<BackGoods> backGoodsList;

    // 按分类的退货原因（新）
    public List<CateBackReasonList> nCateBackReasonList;

    // 按分类的退货原因（旧）
    public List<CateBackReasonList> oldCateBackReasonList;

    // 通用退货原因
    public List<CateBackReasonList> commonCateBackReasonList;

    // 可退商品
    public static class BackGoods implements Serializable {
        /**
         * Matched by id against the goods of the order.
         */
        public String goodsId;
        // 是否可退
        public boolean canBackGoods;
    }

    // 一个分类的退货原因
    public static class CateBackReasonList implements Serializable {
        /**
         * Category the reason list applies to.
         */
        public String cateId;
        public List<ReturnReason> reasonList;
    }
}
