/*
 * Order parameters for the coupon calls (orderSn) and the points call (orderSns).
 */
package com.jalsalia.vshhc.sdk.pay.model.response;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class PaySuccessParam extends BaseRequest {
    public String orderSn;

    public String orderSns;
}
