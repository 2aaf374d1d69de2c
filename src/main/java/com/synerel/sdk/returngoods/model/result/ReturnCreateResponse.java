/*
 * Payload of ReturnCreateResult, carrying the id of the newly created return.
 */
package com.synerel.sdk.returngoods.model.result;

public class ReturnCreateResponse {
    public String returnId;
}
