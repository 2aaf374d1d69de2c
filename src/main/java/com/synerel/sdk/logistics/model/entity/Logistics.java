/*
 * Serializable shipment record for one order, with carrier, waybill, times and a list of TrackTask
 * entries, all public fields that start null.
 */
package com.synerel.sdk.logistics.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单物流信息
 */
public class Logistics implements Serializable {
    public String orderSn;
    public String addTime;
    // 预计送达时间
    public String expectArriveDate;
    // 物流公司
    public String transport;
    public String transportTel;
    // 运单号
    public String trackId;
    // 物流跟踪记录
    public List<TrackTask> timeline;
}
