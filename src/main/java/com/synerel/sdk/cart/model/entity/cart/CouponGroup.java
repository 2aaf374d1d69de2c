/*
 * Pairs one coupon's serial, type and discount fields with the size ids it covers. CouponModel is
 * a non-static inner class, so each instance needs an enclosing CouponGroup.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.util.List;

public class CouponGroup {

    public CouponModel couponInfo;
    public List<String> sizeIds;

    public class CouponModel{
        public String couponSn;
        public String couponType;
        public String couponFav;
    }
}
