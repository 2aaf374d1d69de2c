/*
 * Serializable model of a parent order split into sub-orders, each with its products, item count
 * and paid amount, as returned by the split-order detail request.
 */
package com.synerel.sdk.order.model.entity;

import java.io.Serializable;
import java.util.List;

public class SplitOrder implements Serializable {
    public String parentRealPayTotal;
    public String parentOrderSn;
    /**
     * Rows shown by the split-detail screen, which copies this list into its adapter.
     */
    public List<SubOrdersBean> subOrders;

    public static class SubOrdersBean implements Serializable {
        public int totalNum;
        public String realPayTotal;
        public String orderSn;
        public List<ProductInfoBean> productInfo;

        public static class ProductInfoBean implements Serializable {
            public String jalsaliaPrice;
            /** 购买数量 **/
            public int num;
            public String image;
            public String name;
            public String sizeName;
        }
    }
}
