/*
 * Refund amounts for a return, each kept as a string, not a number, so callers must parse them
 * before doing arithmetic. totalMoney is the goods-account refund plus returned carriage.
 */
package com.synerel.sdk.returngoods.model.entity;

/**
 * 
 * 退货退款_退货金额信息
 */
public class ReturnAmount {

    // 商品账户退款
    public String returnMoney;

    // 可退运费
    public String returnCarriage;

    /**
     * 退商品金额
     */
    public String totalGoodsMoney;

    // 总金额 即退的商品账户金额+退运费(退险)
    public String totalMoney;

    public String returnSurplus;

    public String returnGifCard;

    public String returnVirtualMoney;
    public String returnVirtualMoneyForCarriage;
    public String returnVirtualMoneyToPoints;

    public String couponMoney;
    public String activeFavMoney;
    /**
     * 可退物流保价的金额
     */
    public String returnBackCarriage;


}
