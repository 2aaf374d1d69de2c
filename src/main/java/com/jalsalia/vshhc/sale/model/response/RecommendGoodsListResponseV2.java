/*
 * A serializable holder for dataList, a list of SortGoodsDataList entries.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsListResponseV2 implements Serializable {
   public List<SortGoodsDataList> dataList;
}
