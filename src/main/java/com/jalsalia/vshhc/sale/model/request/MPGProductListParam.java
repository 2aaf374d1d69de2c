/*
 * Paged product-list fields on BaseRequest, also inherited by SearchProductListParam; start and
 * limit default to 0.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class MPGProductListParam extends BaseRequest {

    public int start;
    public int limit;
    public String warehouse;
    public String sort;
    public String brandId;
    public String sortId;//排序id  0销量，1价格
    public String hasStock;//是否有库存

}
