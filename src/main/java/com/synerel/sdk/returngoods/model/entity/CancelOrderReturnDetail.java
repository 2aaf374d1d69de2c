/*
 * Return details for a cancelled order, adding payment-type fields to ReturnDetail.
 */
package com.synerel.sdk.returngoods.model.entity;

/**
 * 
 * 取消订单返还详情
 * 
 */
public class CancelOrderReturnDetail extends ReturnDetail {

    public String payTypeTips;

    public String payType;

}
