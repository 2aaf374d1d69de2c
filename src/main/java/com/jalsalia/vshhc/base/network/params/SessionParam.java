/*
 * Request base that fills the user token and secret from the current SDK session at construction.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.module.InternalModuleRegister;

public class SessionParam extends BaseRequest {

    /**
     * Runs after the BaseRequest field initializers, so the timestamp is already set; when the
     * session is not logged in, userToken and userSecret keep their previous values.
     */
    public SessionParam() {
        if (InternalModuleRegister.getSession().isLogin()) {
            // userToken is inherited from BaseParam; the session is fetched again on each line
            // instead of being held in a local variable.
            userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
            userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        }
    }
}
