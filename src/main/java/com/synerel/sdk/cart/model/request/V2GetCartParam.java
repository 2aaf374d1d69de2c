/*
 * Fetch-cart request whose only own field is the source tag.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2GetCartParam extends NewApiParam {
    public String source;
}
