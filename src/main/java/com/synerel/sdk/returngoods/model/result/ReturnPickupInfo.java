/*
 * Plain data holder for a return order's pickup details, used as the payload of
 * GetReturnInfoResult. Its fields cover the status code and name, the refund and deduction
 * amounts, the scheduled pickup day and hour, a masked contact, the address, and the goods being
 * returned. Three flags say whether the return may be cancelled or its pickup time or address
 * changed. Every money value is kept as a string, so any arithmetic on it needs parsing first.
 */
package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.order.model.entity.OrderDetail;

import java.util.List;

/**
 * 取货信息
 */

public class ReturnPickupInfo {

    /**
     * 退货单号
     */
    public String returnId;

    /**
     * 退货单状态码
     */
    public int status;

    /**
     * 状态
     */
    public String statusName;

    /**
     * 进度内容
     */
    public String progressContent;

    /**
     * 退货上门取货时间
     */
    public String returnsVisitTime;

    /**
     * 退单总金额
     */
    public String totalMoney;

    /**
     * 退单使用的现金抵扣
     */
    public String virtualMoney;

    /**
     * 优惠券抵扣金额
     */
    public String totalFavMoney;

    /**
     * 合计退款
     */
    public String payAmount;

    /**
     * 上门取货日期名称
     */
    public String returnsVisitTimeName;

    /**
     * 上门取货的小时
     */
    public String returnsVisitHour;

    /**
     * 姓名
     */
    public String consigneeMask;

    /**
     * 收货地址
     */
    public String address;

    /**
     * 地址编号
     */
    public String addrAreaId;

    /**
     * 电话
     */
    public String mobileMask;

    /**
     * 物流费用
     */
    public String returnCarriage;

    /**
     * Goods lines reuse the order-detail goods type rather than a return-specific one.
     */
    public List<OrderDetail.OrderGoods> goodsList;

    /**
     * 是否可取消
     */
    public boolean canCancel;

    /**
     * 修改上门时间
     */
    public boolean canUpdateTime;

    /**
     * 修改地址
     */
    public boolean canUpdateAddr;
}
