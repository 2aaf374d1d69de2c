/*
 * Serializable coupon record carrying use and claim status codes, the reason it can't be used,
 * amount text, use and activation time windows, two remaining-second counters and a client-side
 * expanded flag.
 */
package com.synerel.sdk.vippms.model;

import java.io.Serializable;

public class V2CouponItem implements Serializable {

    public int couponUseStatus;//优惠券状态(1=不可用 0=可用)
    public int couponGetStatus;//0-不可领取 1-可以领 2-领完了
    public String couponDesc;

    public String unableReason;//不可用原因

    public String couponSn;//优惠券

    public long useSurplusSecond;
    public long surplusSecond;

    public String couponNo;
    public String couponName;

    /**
     * 金额描述
     */
    public String fav;

    /**
     * 可使用开始时间
     */
    public String useBeginTime;

    /**
     * 可使用结束时间
     */
    public String useEndTime;


    /**
     * 可激活开始时间
     */
    public String activateBeginTime;

    /**
     * 可激活结束时间
     */
    public String activateEndTime;

    public boolean isExpend = false;


    /**
     * Ties the claim-state names to the int codes 0, 1 and 2 held in couponGetStatus.
     */
    public enum GetStatus {
        UnGet(0),
        Get(1),
        Out(2);
        public int status;

        GetStatus(int status) {
            this.status = status;
        }
    }

}
