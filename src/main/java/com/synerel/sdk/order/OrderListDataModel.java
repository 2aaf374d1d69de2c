/*
 * Pairs an order entity with a mutable expanded flag. The constructor sets both public fields.
 */
package com.synerel.sdk.order;

public class OrderListDataModel {
    /**
     * The fully qualified type is needed because the facade class Order in this package has the
     * same simple name.
     */
    public OrderListDataModel(com.synerel.sdk.order.model.entity.Order order,
            boolean isExpand) {
        this.order = order;
        this.expand = isExpand;
    }

    public com.synerel.sdk.order.model.entity.Order order;
    public boolean expand;
}
