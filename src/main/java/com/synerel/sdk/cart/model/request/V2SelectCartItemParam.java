/*
 * Request parameters that mark the given size ids as checked or unchecked.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2SelectCartItemParam extends NewApiParam {

    public String operationType;
    /**
     * A single string here, unlike the List<String> sizeIds used by the cart group types.
     */
    public String sizeIds;

    public V2SelectCartItemParam(String sizeIds, boolean isSelected) {
        this.sizeIds = sizeIds;
        operationType = isSelected ? "checked" : "uncheck";
    }
}
