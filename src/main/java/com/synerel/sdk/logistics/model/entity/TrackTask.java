/*
 * One Serializable tracking entry, holding its time, remark and user as strings.
 */
package com.synerel.sdk.logistics.model.entity;

import java.io.Serializable;

/**
 * 一条物流跟踪记录
 */
public class TrackTask implements Serializable {
    public String time;
    public String remark;
    public String user;
}
