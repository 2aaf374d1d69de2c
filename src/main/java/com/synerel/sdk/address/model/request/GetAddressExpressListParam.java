/*
 * Request parameters for fetching an address list. They carry a user id alongside the token and
 * secret fields inherited from VipBaseSecretParam.
 */
package com.synerel.sdk.address.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

public class GetAddressExpressListParam extends VipBaseSecretParam{
    public String userId;

    public GetAddressExpressListParam() {
    }

    /**
     * Fills the inherited userToken and userSecret together with userId; the no-arg constructor
     * leaves all three unset.
     */
    public GetAddressExpressListParam(String userToken, String userId, String userSecret) {
        this.userToken = userToken;
        this.userId = userId;
        this.userSecret = userSecret;
    }
}
