/*
 * Paged request parameters for one top theme, selected by topId and topType.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * Top主题接口
 */
public class V2TopGetMidParam extends NewApiParam {
    public String topId;
    public int pageSize;
    public int pageNum;
    public String  topType;
}
