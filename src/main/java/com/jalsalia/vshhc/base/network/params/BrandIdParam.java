/*
 * Request parameters that carry a single brand id on top of the inherited BaseRequest fields.
 */
package com.jalsalia.vshhc.base.network.params;

public class BrandIdParam extends BaseRequest {

    public String brandId;
}
