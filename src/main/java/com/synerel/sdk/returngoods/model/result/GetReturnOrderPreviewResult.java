package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;

/**
 * 预估退货金额
 * 
 */
public class GetReturnOrderPreviewResult extends BaseResult<ReturnOrderPreview> {
}
