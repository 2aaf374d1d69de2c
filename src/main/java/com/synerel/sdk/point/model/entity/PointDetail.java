/*
 * Read-only point history entry with getters only. Nothing in the class assigns the fields, so
 * without outside filling the strings stay null and orderStatus stays 0. point is held as a
 * String.
 */
package com.synerel.sdk.point.model.entity;

/**
 * 积分明细的一条记录
 */
public class PointDetail {

    private String remark;
    private String sourceName;
    private String createTime;
    private String point;
    private String source;
    private String orderSn;
    private int orderStatus;

    public String getRemark() {
        return remark;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPoint() {
        return point;
    }

    public String getSource() {
        return source;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
