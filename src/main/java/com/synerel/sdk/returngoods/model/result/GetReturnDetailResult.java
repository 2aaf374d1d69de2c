package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.returngoods.model.entity.ReturnDetail;

/**
 * 退货详情
 */
public class GetReturnDetailResult extends BaseResult<ReturnDetail> {
}
