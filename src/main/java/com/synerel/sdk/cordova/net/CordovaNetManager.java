/*
 * Fetches the web view's login cookies. It copies the current session user's secret and token into
 * a SessionUserCookiesParam and passes them with the endpoint to AQueryCallbackUtil.get. The reply
 * is typed as SessionCookiesResult and goes to the caller's callback.
 */
package com.synerel.sdk.cordova.net;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.module.InternalModuleRegister;

public class CordovaNetManager {

    /**
     * Only static use; instances are never created.
     */
    private CordovaNetManager() {
    }

    /**
     * 获取webview登录cookies
     *
     * @param vipAPICallback
     */
    public static void getSessionUserCookies(VipAPICallback vipAPICallback) {
        SessionUserCookiesParam param = new SessionUserCookiesParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        AQueryCallbackUtil.get(CordovaApi.SESSION_USER_COOKIES, param, SessionCookiesResult.class, vipAPICallback);
    }
}
