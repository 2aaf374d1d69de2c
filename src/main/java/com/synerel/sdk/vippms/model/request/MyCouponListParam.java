/*
 * Paged coupon request that starts at page 1 with 20 items per page and is filtered by status.
 */
package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.NewApiParam;

public class MyCouponListParam extends NewApiParam {

    public int pageNum = 1; // 页码

    public int pageSize = 20; // 每页大小

    public int status;//0：不可用 1：可用
}
