/*
 * Category request for the NewApiParam API, keyed only by actId, which is null until set.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class PmsCategoryParam extends NewApiParam {
    public String actId;
}
