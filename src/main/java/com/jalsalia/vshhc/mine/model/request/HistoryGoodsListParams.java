/*
 * Paged request parameters; the page number starts at 1 and the page size is set at construction.
 */
package com.jalsalia.vshhc.mine.model.request;

import com.synerel.sdk.api.NewApiParam;

public class HistoryGoodsListParams extends NewApiParam {
    public int pageNum = 1;
    public int pageSize;

    public HistoryGoodsListParams(int pageSize) {
        this.pageSize = pageSize;
    }
}
