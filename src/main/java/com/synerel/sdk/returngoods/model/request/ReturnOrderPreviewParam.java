/*
 * Request for an order's refund estimate; goodsBackWay must match the method later used to create
 * the return.
 */
package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 订单预估退货金额
 * 
 */
public class ReturnOrderPreviewParam extends VipBaseSecretParam {
    public String orderSn;
    public String sizeInfo;
    /**
     * 退货方式，与创建退货单时的 goodsBackWay 一致
     */
    public int goodsBackWay;
}
