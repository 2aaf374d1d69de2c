/*
 * Serializable BaseRequest fields for a sub-category size query, scoped by warehouse and brand;
 * all start null.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

import java.io.Serializable;

public class SubCategorySizeParam extends BaseRequest implements Serializable{

    public String categoryName2; // 2级类目
    public String warehouse;
    public String brandId;
}
