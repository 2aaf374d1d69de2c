/*
 * Global switches read by DomainTransformer: sAPITrans gates all URL rewriting, and sImageTrans
 * also gates image URLs.
 */
package com.synerel.sdk.domain;

public class DomainHttpsConfig {
    public static boolean sImageTrans = true;
    public static boolean sAPITrans = true;
}
