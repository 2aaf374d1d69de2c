/*
 * Request parameters for the coupon list of one goods item, identified by goodsId.
 */
package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GoodsCouponListParam extends NewApiParam {
    public String goodsId;
}
