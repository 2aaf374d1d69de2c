/*
 * Describes one return or refund: the returned products, the return address, refund amounts,
 * status code and name, order and return ids, and carrier tracking data. Price totals are strings
 * and canCancel is a plain flag. ReturnDetail does not implement Serializable itself.
 */
package com.synerel.sdk.returngoods.model.entity;

import com.synerel.sdk.cart.model.entity.cart.ReturnProduct;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 退货退款详情
 */
public class ReturnDetail {

    /**
     * Carrier and tracking-number data for the return shipment. Unlike its outer class it is
     * Serializable, so it can be passed on its own.
     */
    public static class OrderReturnTransportInfo implements Serializable {
        public String applyId;
        public String transportNo;
        public String carriersType;
        public String carriersCode;
        public String carriersName;
        public String carriersShortname;
        public String remark;
    }

    // 商品列表
    public List<ReturnProduct> productList;
    public ReturnAddress returnAddress;
    public ReturnAmount returnAmount;
    public String status;
    public String statusName;
    public String ordersn;
    public String returnId;
    
    // 1：允许物流公司评论  其他不允许
    public int returnTrackNoStatus;
    
    public OrderReturnTransportInfo orderReturnTransportInfo;
    
    /**
     * 售后状态（页面存放瀑布流的key）
     */
    public String orderAfterStatus;
    
    /**
     * 节省金额
     */
    public String saveMoney;
    
    /**
     * 实付款
     */
    public String payMoney;
    
    /**
     * 是否可以取消返回
     */
    public boolean canCancel;
}
