/*
 * Holds the data sent back after a return is submitted, so it can be reused when asking for the
 * return's detail: contact, region and address strings, the int return method, and its time texts.
 */
package com.synerel.sdk.returngoods.model.entity;

/**
 * 
 * 申请退货接口返回数据
 * 
 */
public class CommitReturnModel {

    // 申请退货,返回数据供 退货单详情接口再次请求时使用
    public String returnsBuyer;
    public String returnsTel;
    public String returnsMobile;
    public String returnsAreaId;
    public String returnsAreaName;
    public String returnsAddress;
    public String returnsPostcode;
    public int returnsWay;
    public String returnsWayTimeInfo;
    public String pickupTime;
}
