/*
 * Request parameters for setting the carrier code, tracking number and remark of one return.
 */
package com.jalsalia.vshhc.sdk.order.model;

import com.synerel.sdk.api.NewApiParam;

public class UpdateReturnTransportParam extends NewApiParam {
    public String returnId;
    public String carriersCode;
    public String transportNo;
    public String remark;
}
