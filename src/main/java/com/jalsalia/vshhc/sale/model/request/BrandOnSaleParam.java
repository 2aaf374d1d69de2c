/*
 * Request fields on BaseRequest naming one brand and a warehouse; both start null.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class BrandOnSaleParam extends BaseRequest {

    public String brandId;
    public String warehouse;
}
