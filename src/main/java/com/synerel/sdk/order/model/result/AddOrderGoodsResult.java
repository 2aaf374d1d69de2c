/*
 * Result whose data payload is typed as HaitaoGoodsInfo through BaseResult.
 */
package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;

public class AddOrderGoodsResult extends BaseResult<HaitaoGoodsInfo> {

}
