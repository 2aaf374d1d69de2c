/*
 * Request parameters holding a single level-three category ID.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GroupGoodsBrandListParam extends NewApiParam {
    public String cateIdThree;
}
