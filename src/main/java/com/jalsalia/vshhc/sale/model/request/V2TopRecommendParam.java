/*
 * Paging parameters only: the page size and page number for top recommendations.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2TopRecommendParam extends NewApiParam {
    /**
     * 页容量
     */
    public int pageSize;
    /**
     * 页码
     */
    public int pageNum;
}
