/*
 * Typed result that binds the BaseResult payload type to V2CheckoutInfo.
 */
package com.synerel.sdk.checkout.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.checkout.model.V2CheckoutInfo;

public class V2CheckoutInfoResult extends BaseResult<V2CheckoutInfo> {
}
