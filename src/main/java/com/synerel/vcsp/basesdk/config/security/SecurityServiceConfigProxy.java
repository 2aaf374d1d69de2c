package com.synerel.vcsp.basesdk.config.security;

import com.synerel.vcsp.security.api.VCSPSecurityServiceConfig;

/**
 * The base SDK's own security settings, one for the app.
 */
public class SecurityServiceConfigProxy extends VCSPSecurityServiceConfig {

    private static final SecurityServiceConfigProxy instance = new SecurityServiceConfigProxy();

    public static SecurityServiceConfigProxy getInstance() {
        return instance;
    }
}
