package com.synerel.sdk.checkout.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.checkout.model.CheckoutInfo;

/**
 * calc_amount 接口返回的结算金额信息
 */
public class CheckoutInfoResult extends BaseResult<CheckoutInfo> {
}
