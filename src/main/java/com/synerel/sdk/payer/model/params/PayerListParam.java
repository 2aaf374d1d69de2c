/*
 * List request with no fields beyond what NewApiParam supplies.
 */
package com.synerel.sdk.payer.model.params;

import com.synerel.sdk.api.NewApiParam;

public class PayerListParam extends NewApiParam {
}
