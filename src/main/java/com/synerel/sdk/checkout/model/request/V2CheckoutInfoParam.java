/*
 * Has the same public fields as CheckoutInfoParam, but extends NewApiParam rather than
 * VipBaseSecretParam.
 */
package com.synerel.sdk.checkout.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2CheckoutInfoParam extends NewApiParam {
    public String couponType;
    public String areaId;
    public String warehouse;
    public String source;
    public int vmoney;
    public String brandCoupon;
    public String favourableId;
}
