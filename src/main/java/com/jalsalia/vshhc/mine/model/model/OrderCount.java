/*
 * Three order counters parsed as the payload of OrderListCountResult.
 */
package com.jalsalia.vshhc.mine.model.model;

public class OrderCount {

    public int allCount;
    public int shippingCount;
    public int pendingPayCount;
}
