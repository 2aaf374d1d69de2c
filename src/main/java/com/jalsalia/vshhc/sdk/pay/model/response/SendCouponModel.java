/*
 * Coupon data parsed from the send-coupon response. The fields typed as Object hold whatever shape
 * the server returns, so callers must check their type before using them.
 */
package com.jalsalia.vshhc.sdk.pay.model.response;

public class SendCouponModel {
    public String couponId;
    public String couponSn;
    public String couponName;
    public String couponType;
    public String usable;
    public Object couponTypeName;
    public Object couponFavDesc;
    public Object couponFav;
    public String beginTime;
    public String endTime;
    public String status;
    public String statusDesc;
    public String useLimit;
    public Object brands;
    public Object couponFieldDetails;
    public String couponField;
    public Object couponFieldName;
}
