/*
 * Carries one field, the integer goods count goodsCnt.
 */
package com.jalsalia.vshhc.sale.model.response;

public class GoodsListCountResponse {
    public int goodsCnt;
}
