/*
 * Request parameters for binding coupons by number together with a goods ID; the constructor sets
 * bindSource to its default of 1.
 */
package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.NewApiParam;

public class CouponBindParam extends NewApiParam {

    public String couponNos;//优惠券编号
    public int bindSource;//绑定来源，默认1
    public String goodsId;//商品id


    public CouponBindParam() {
        this.bindSource = 1;
    }
}
