/*
 * Carries the brand store serial numbers to favourite as one string.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class FavParam extends NewApiParam {

    public String brandStoreSns;
}
