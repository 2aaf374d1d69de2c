/*
 * Request parameters carrying the keyword whose suggestions are fetched.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 搜索建议接口
 */
public class V2SuggestKeywordParam extends NewApiParam {
    public String keyword;
}
