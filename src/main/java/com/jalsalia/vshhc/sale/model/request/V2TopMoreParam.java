/*
 * Request parameters carrying the topId whose brand information is fetched.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * Top品牌信息
 */
public class V2TopMoreParam extends NewApiParam {
    public String topId;
}
