/*
 * Source-domain to replacement-host map read by DomainTransformer; null or empty means no
 * rewriting.
 */
package com.synerel.sdk.domain;

import java.util.Map;

public class Domains {
    public static Map<String, String> sDomains;
}
