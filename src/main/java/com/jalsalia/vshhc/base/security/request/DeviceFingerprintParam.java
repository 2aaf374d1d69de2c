/*
 * Request parameters: an integer version field defaulting to 0, plus a string field.
 */
package com.jalsalia.vshhc.base.security.request;

import com.synerel.sdk.api.VipBaseSecretParam;

public class DeviceFingerprintParam extends VipBaseSecretParam {
    public int eversion = 0;
    public String edata;
}
