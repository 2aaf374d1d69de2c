package com.synerel.vcsp.security.api;

/**
 * The security service's settings as BaseSDK hands them to VCSPSecurityBasicService
 * (getSecurityServiceConfig gives the last one back).
 */
public class VCSPSecurityServiceConfig {
}
