package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;

import java.util.List;

/**
 * 获取最新的上门时间
 */
public class GetVisitTimeResult extends BaseResult<List<ReturnVisitTime>> {

}
