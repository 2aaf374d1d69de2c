package com.synerel.sdk.cordova.net;

import com.synerel.sdk.api.BaseResult;

/**
 * Result wrapper whose payload is the login cookies of each domain.
 */
public class SessionCookiesResult extends BaseResult<SessionCookiesWrapper> {
}
