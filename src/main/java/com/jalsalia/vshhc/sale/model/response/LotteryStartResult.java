/*
 * Binds BaseResult's type argument to LotteryStartResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class LotteryStartResult extends BaseResult<LotteryStartResponse> {
}
