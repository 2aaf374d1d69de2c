/*
 * Holds goodsIdList, where each GoodsIdItem carries one goodsId string.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class TopGetMidResponse {

    public List<GoodsIdItem> goodsIdList;

    public static class GoodsIdItem {
        public String goodsId;
    }
}
