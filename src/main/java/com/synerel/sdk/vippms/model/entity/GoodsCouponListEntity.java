/*
 * Response body holding the coupon list returned for a goods item.
 */
package com.synerel.sdk.vippms.model.entity;

import com.synerel.sdk.vippms.model.V2CouponItem;

import java.util.List;

public class GoodsCouponListEntity {

    public List<V2CouponItem> list;
}
