/*
 * BaseResult whose payload is CartInfoSimple; it declares no members of its own.
 */
package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.api.BaseResult;

public class V2GetCartSimpleResult extends BaseResult<CartInfoSimple> {

}
