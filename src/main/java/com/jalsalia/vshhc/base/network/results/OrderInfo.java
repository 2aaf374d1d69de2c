/*
 * Serializable order line holding price, product, size, pay total and both real and virtual brand
 * ids and names.
 */
package com.jalsalia.vshhc.base.network.results;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    /**
     * Amounts are held as strings, so any arithmetic needs parsing first.
     */
    public String price;
    public String productId;
    public String sizeId;
    //订单支付金额
    public String payTotal;
    //具体实际品牌信息和虚拟仓品牌信息
    public String realBrandId;
    public String realBrandName;
    public String virtualBrandId;
    public String virtualBrandName;
}
