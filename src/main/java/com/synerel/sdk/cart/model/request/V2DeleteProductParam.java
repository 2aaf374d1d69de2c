/*
 * Delete-from-cart request carrying the size ids packed into one string.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2DeleteProductParam extends NewApiParam {
    //sid数组
    public String sizeIds;
}
