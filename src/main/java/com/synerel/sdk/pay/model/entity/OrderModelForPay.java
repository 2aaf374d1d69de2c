/*
 * Serializable order data passed into payment. Both public constructors store shipId in areaId and
 * overwrite suppliers and warehouse, so the defaults "0" and "VIP_NH" hold only for the private
 * no-argument constructor. Neither constructor sets goodsId, brandId or independent.
 */
package com.synerel.sdk.pay.model.entity;

import java.io.Serializable;

/**
 * 订单实体类。支付时将订单金额和suppliers传给支付.
 */
public class OrderModelForPay implements Serializable {

    public String money;
    public String suppliers = "0";
    public String warehouse = "VIP_NH";
    public String goodsId;
    public String brandId;
    public String areaId;
    public String addressId;
    public boolean filterCashOnDelivery; // 是否过滤货到付款
    public int independent; // 是否独立下单
    public String orderSn;

    private OrderModelForPay() {

    }

    public OrderModelForPay(String money, String suppliers, String warehouse, String shipId, String addressId, boolean filterCashOnDelivery) {
        this.money = money;
        this.suppliers = suppliers;
        this.warehouse = warehouse;
        this.areaId = shipId;
        this.addressId = addressId;
        this.filterCashOnDelivery = filterCashOnDelivery;
    }

    /**
     * Same as the six-argument form plus orderSn, which is otherwise left null.
     */
    public OrderModelForPay(String money, String suppliers, String warehouse, String shipId, String addressId, boolean filterCashOnDelivery, String orderSn) {
        this.money = money;
        this.suppliers = suppliers;
        this.warehouse = warehouse;
        this.areaId = shipId;
        this.addressId = addressId;
        this.filterCashOnDelivery = filterCashOnDelivery;
        this.orderSn = orderSn;
    }

    /**
     * Fixed to false, so no order is treated as fee-free.
     */
    public boolean isFreeFee() {
        return false;
    }
}
