/*
 * Estimated refund breakdown for a planned return, with every amount held as a string.
 */
package com.synerel.sdk.returngoods.model.entity;

/**
 * 预估退货金额
 * 
 */
public class ReturnOrderPreview {

    public String returnFee;
    public String payAmount;
    public String fee;
    public String returnMoney;
    // 退货运费
    public String returnCarriage;
    // 优惠金额
    public String totalFavMoney;
    // 退回的虚拟币
    public String virtualMoney;
}
