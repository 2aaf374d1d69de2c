/*
 * One page of the user's coupons: the total count and the coupon records returned.
 */
package com.synerel.sdk.vippms.model.entity;

import com.synerel.sdk.vippms.model.V2CouponItem;

import java.util.List;

public class GetMyCouponList {

    public int total;
    public List<V2CouponItem> couponList;
}
