/*
 * Holds the checkout-info request fields as public members; nothing here fills userSecret,
 * userToken or warehouse, unlike CheckoutHaitaoInfoParam.
 */
package com.synerel.sdk.checkout.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

public class CheckoutInfoParam extends VipBaseSecretParam {
    public String couponType;
    public String areaId;
    public String warehouse;
    public String source;
    public int vmoney;
    public String brandCoupon;
    public String favourableId;


}
