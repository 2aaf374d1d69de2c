package com.synerel.sdk.api;

import com.synerel.sdk.base.utils.VipAPISecret;
import com.synerel.sdk.module.InternalModuleRegister;

/**
 * A BaseParam for calls made as the signed-in user: the token is sent, the secret signs.
 */
public class VipBaseSecretParam extends BaseParam {

    @VipAPISecret
    public String userSecret;

    public VipBaseSecretParam() {
        // The signed-in user's token and secret (callers that set their own keep theirs).
        if (InternalModuleRegister.getSession() != null && InternalModuleRegister.getSession().isLogin()) {
            userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
            userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        }
    }

}
