/*
 * Payload wrapping one CartInfo, which holds a data validity value and a selected-goods count as
 * strings.
 */
package com.synerel.sdk.cart.model.result;

public class CartInfoSimple {
    public CartInfo cartInfo;

    public class CartInfo{
        public String aliveTime;//	数据时效
        public String selectGoodsCnt;//已选中的商品数量
    }
}
