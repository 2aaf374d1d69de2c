/*
 * Typed result whose BaseResult payload is declared as a plain String.
 */
package com.synerel.sdk.checkout.model.result;

import com.synerel.sdk.api.BaseResult;

public class CheckoutCrossInfoResult extends BaseResult<String> {
}
