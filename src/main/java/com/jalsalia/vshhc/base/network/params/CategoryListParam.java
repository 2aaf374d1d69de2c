/*
 * Category list query built on NewApiParam rather than BaseRequest, with a level, a warehouse and
 * a brand filter.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class CategoryListParam extends NewApiParam {

    public int level;

    public String warehouse;

    public String brandId;
}
