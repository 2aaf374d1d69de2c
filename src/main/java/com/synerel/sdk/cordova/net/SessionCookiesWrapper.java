package com.synerel.sdk.cordova.net;

import java.util.List;

/**
 * The cookies endpoint's data: the login cookies of each domain.
 */
public class SessionCookiesWrapper {
    public List<SessionResult> domainCookies;
}
