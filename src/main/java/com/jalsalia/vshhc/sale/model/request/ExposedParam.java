/*
 * Brand request fields on BaseRequest with a warehouse and an int start that defaults to 0.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.jalsalia.vshhc.base.network.params.BaseRequest;

public class ExposedParam extends BaseRequest {

    public String brandId;       // 品牌ID.

    public String warehouse;

    public int start;
}
