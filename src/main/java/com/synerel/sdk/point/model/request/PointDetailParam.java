/*
 * Requests one page of point records, twenty rows per page by default.
 */
package com.synerel.sdk.point.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 积分记录
 */
public class PointDetailParam extends VipBaseSecretParam {
    public int page;
    public int pageSize = 20;
}
