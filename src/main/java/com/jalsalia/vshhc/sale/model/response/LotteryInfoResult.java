/*
 * Binds BaseResult's type argument to LotteryInfo as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.LotteryInfo;

public class LotteryInfoResult extends BaseResult<LotteryInfo> {
}
