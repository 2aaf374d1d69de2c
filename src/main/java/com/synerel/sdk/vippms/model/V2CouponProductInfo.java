/*
 * Serializable holder of goods lists keyed by string. The setter merges the given entries into the
 * existing map rather than replacing it, so lists under keys that already exist are overwritten.
 */
package com.synerel.sdk.vippms.model;

import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2CouponProductInfo implements Serializable {
    Map<String,List<V2GoodsModel>> goodsMap = new HashMap<>();

    public Map<String, List<V2GoodsModel>> getGoodsMap() {
        return goodsMap;
    }

    public void setGoodsMap(Map<String, List<V2GoodsModel>> thisGoodsMap) {
        this.goodsMap.putAll(thisGoodsMap);
    }
}
