/*
 * Ad request fields for the NewApiParam-based API; random starts at 0 and the string fields start
 * null.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class ADParamV2 extends NewApiParam {
    public String localTime;
    public String channel;
    public String version;
    public int random;
    public String zoneIds;// 区域化code
}
