/*
 * Payload with a single cashier URL, used as the data of GetCashierResult.
 */
package com.synerel.sdk.returngoods.model.result;

public class GetCashierResponse {
    public String cashierUrl;
}
