/*
 * Typed get-cart response that wraps a CartInfo payload in the base result.
 */
package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;

public class V2GetCartResult extends BaseResult<CartInfo> {
}
