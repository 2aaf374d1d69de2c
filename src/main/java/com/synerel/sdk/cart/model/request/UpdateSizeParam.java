/*
 * Request parameters naming the source size id and the target size id.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

public class UpdateSizeParam extends NewApiParam {
    public String sourceSizeId;
    public String targetSizeId;
}
