/*
 * Carries the fields of a buy-now checkout request as public members that callers assign directly;
 * unlike the Haitao and warehouse params, it has no constructor that fills userSecret, userToken
 * or warehouse.
 */
package com.synerel.sdk.checkout.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

public class CheckoutBuyNowInfoParam extends VipBaseSecretParam {
    public String goods;
    public int goodsNum;
    public String couponType;
    public String areaId;
    public String warehouse;
    public String actNo;
    public String payId;
    public String payType;
    public String vipProvince;
    public String customerSrc;
    public String source;
    public int vmoney;
    public String usePurse;
    public String brandCoupon;
    public String favourableId;
    public int checkoutType;
}
