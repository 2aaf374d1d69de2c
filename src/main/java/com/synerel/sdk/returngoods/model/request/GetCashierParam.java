/*
 * Request parameters for fetching cashier data for an order. alipayNewVersionFlag defaults to 1.
 */
package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GetCashierParam extends NewApiParam {

    public String orderSn;
    public int alipayNewVersionFlag =1;
    public int secondPayType;
}
