/*
 * Request parameters naming the return whose transport details are fetched.
 */
package com.jalsalia.vshhc.sdk.order.model;

import com.synerel.sdk.api.NewApiParam;

public class GetReturnTransportDetailParam extends NewApiParam {
    public String returnId;
}
