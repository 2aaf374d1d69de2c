/*
 * Two coupon status flags, one for the invitee and one for the inviter.
 */
package com.jalsalia.vshhc.mine.model.model;

public class CouponInfoModel {
    /**
     * 受邀用户是否已领取优惠券
     */
    public boolean inviteeHasObtainedCoupon;
    /**
     * 邀请者是否有可激活的优惠券
     */
    public boolean inviterHasActivatableCoupon;

}
