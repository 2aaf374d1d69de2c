/*
 * Response body listing returnable goods, each with its return reasons and return options.
 */
package com.synerel.sdk.returngoods.model.entity;

import java.util.List;

public class ReturnApplyGoodsList {
    /**
     * Array    可退商品列表
     */
    public List<BackGoods> backGoodsList;

}
