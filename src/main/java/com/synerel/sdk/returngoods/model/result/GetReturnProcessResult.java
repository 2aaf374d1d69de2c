package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.returngoods.model.entity.ReturnProcessModel;

import java.util.List;

/**
 * 获取退货的售后进度
 *
 */
public class GetReturnProcessResult extends BaseResult<List<ReturnProcessModel>> {

}
