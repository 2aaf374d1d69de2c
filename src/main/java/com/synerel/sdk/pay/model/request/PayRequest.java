/*
 * Request parameters for a pay call built on NewApiParam; operate, orderSn, payType and payId
 * start as empty strings, and the other fields start as null.
 */
package com.synerel.sdk.pay.model.request;

import com.synerel.sdk.api.NewApiParam;

public class PayRequest extends NewApiParam {
    public String operate = "";

    public String orderSn = "";

    public String payType = "";
    public String payId = "";
    public String clientType;
    public String extendBusiness;

    public String bankId;
    public String userToken;
}
