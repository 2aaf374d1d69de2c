/*
 * Typed response for sending a coupon, carrying a SendCouponModel as data.
 */
package com.jalsalia.vshhc.sdk.pay.model.response;

import com.synerel.sdk.api.BaseResult;

public class CouponResult extends BaseResult<SendCouponModel>{
}
