/*
 * Request model carrying orderSn, userId and warehouse as plain public strings.
 */
package com.jalsalia.vshhc.sdk.cart.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class UbstitutePayParam extends BaseRequest {
    public String orderSn;
    public String userId;
    public String warehouse;
}
