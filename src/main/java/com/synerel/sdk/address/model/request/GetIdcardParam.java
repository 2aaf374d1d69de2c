/*
 * Request parameter carrying a name, with the user secret and token copied from the current
 * session when it is created.
 */
package com.synerel.sdk.address.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.module.InternalModuleRegister;

public class GetIdcardParam extends VipBaseSecretParam {

    private String name;

    /**
     * Throws NullPointerException if the session or its user entity is null.
     */
    public GetIdcardParam() {
        userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
    }

    public void setName(String name) {
        this.name = name;
    }
}
