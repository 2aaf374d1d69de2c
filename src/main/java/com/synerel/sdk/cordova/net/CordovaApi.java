/*
 * Builds the session-cookie endpoint URL by joining the configured domain and the "/neptune/"
 * path.
 */
package com.synerel.sdk.cordova.net;

import com.synerel.sdk.base.utils.BaseConfig;

public class CordovaApi {

    private static String NEPTURE = "/neptune/";
    private final static String URL_PREFIX = BaseConfig.DOMAIN + NEPTURE;


    public static final String SESSION_USER_COOKIES = URL_PREFIX + "user/cookies/v1";
}
