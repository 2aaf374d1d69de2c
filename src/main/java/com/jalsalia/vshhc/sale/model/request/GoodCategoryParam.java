/*
 * Goods-category request fields on BaseRequest, narrowed by brand, brand store sn, search keyword
 * and warehouse; all start null.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class GoodCategoryParam extends BaseRequest {

    public String brandId;       // 品牌ID.
    public String brandStoreSn;
    public String keyword;//搜索词
    public String warehouse;
}
