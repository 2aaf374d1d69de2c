package com.synerel.sdk.point.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.point.model.entity.PointDetailList;

/**
 * 积分记录
 */
public class PoinDetailResult extends BaseResult<PointDetailList> {
}
