/*
 * Binds BaseResult's type argument to LotteryTips as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.LotteryTips;

public class LotteryTipsResult extends BaseResult<LotteryTips> {
}
