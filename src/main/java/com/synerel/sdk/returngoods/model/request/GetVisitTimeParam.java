/*
 * Request parameters for fetching pickup visit times, keyed by order, address, return and area
 * IDs.
 */
package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.NewApiParam;

//取单请求参数
public class GetVisitTimeParam extends NewApiParam {

    public String orderSn;

    public String addressId;

    public String returnId;
    public String addrAreaId;
}
