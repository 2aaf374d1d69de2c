/*
 * Query conditions for choosing a discount; the amounts are held as strings, not numbers.
 */
package com.synerel.sdk.vippms.control.callback;

/**
 * 选择优惠时的查询参数
 */
public class UsablePMSParam {

    public String goodsTotal;       // 商品总价钱

    public String payTotal;         // 支付总价

    public String supplierId;       // 供应商ID
}
