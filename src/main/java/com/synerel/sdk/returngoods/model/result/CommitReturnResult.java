package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.returngoods.model.entity.CommitReturnModel;

/**
 * 申请退货接口返回
 */
public class CommitReturnResult extends BaseResult<CommitReturnModel> {
}
