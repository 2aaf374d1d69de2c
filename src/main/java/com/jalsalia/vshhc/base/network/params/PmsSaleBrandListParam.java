/*
 * Requests the brand list for one activity id.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class PmsSaleBrandListParam extends NewApiParam {

    public String actId;
}
