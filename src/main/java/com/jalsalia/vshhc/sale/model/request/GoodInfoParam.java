/*
 * Goods-info request fields: a productIds string and a warehouse, both null until set.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class GoodInfoParam extends BaseRequest {

    public String productIds;
    public String warehouse;
}
