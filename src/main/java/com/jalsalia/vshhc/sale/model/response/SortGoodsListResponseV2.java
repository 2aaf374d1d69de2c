/*
 * Extends V2GoodsListResponse with typed dataList entries and an integer resultType.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class SortGoodsListResponseV2 extends V2GoodsListResponse {

    public List<SortGoodsDataList> dataList;
    public int resultType;
}
