/*
 * Brand main-image request fields on BaseRequest: brand ids plus a warehouse, both null until set.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class BrandMainImageParam extends BaseRequest {

    public String brandIds;
    public String warehouse;
}
