/*
 * Carries the brand store serial numbers to delete as one string.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class DelBrandParam extends NewApiParam {

    public String brandStoreSns;
}
