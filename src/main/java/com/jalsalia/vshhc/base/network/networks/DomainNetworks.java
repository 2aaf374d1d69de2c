/*
 * Fetches the dynamic domain list, adding the session's user token and secret only when someone is
 * logged in.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.module.InternalModuleRegister;
import com.jalsalia.vshhc.base.network.results.DomainResult;

public class DomainNetworks extends NetworkBase {


    /**
     * 获取动态域名
     */
    public static void getDomains(VipAPICallback callback) {
        VipBaseSecretParam param = new VipBaseSecretParam();
        // When logged out, the bare VipBaseSecretParam is sent without credentials, so the request
        // still goes out before login.
        if (InternalModuleRegister.getSession().isLogin()) {
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
            param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        }
        AQueryCallbackUtil.get("https://mobile-api.example/neptune/https/domain/v1", param, DomainResult.class, callback);
    }

}
