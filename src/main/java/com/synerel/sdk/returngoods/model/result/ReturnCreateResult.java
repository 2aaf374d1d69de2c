package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 退货
 */

public class ReturnCreateResult extends BaseResult<ReturnCreateResponse> {

}
