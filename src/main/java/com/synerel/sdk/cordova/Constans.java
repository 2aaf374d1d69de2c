/*
 * Holds fixed public string constants: two share identifiers and a host name.
 */
package com.synerel.sdk.cordova;

public class Constans {
    public static final String VIVA_DETAIL_SHAREID  = "5a40651465cee";
    public static final String VIVA_PRODUCT_LIST_SHAREID  = "5a4064394b804";
    public static final String VIVA_ACTIVE_HOST = "active.example";
}
