/*
 * Binds the shared base result type to an AddToCard payload for add-to-cart responses.
 */
package com.synerel.sdk.cart.model.result;

import com.synerel.sdk.address.model.entity.AddToCard;
import com.synerel.sdk.api.BaseResult;

public class AddToCartResult extends BaseResult<AddToCard>{
}
