package com.synerel.sdk.cordova.net;

import com.synerel.sdk.api.BaseParam;

/**
 * Asks for the login cookies of the signed-in user (userToken comes from BaseParam).
 */
public class SessionUserCookiesParam extends BaseParam {
    public String userSecret;
}
