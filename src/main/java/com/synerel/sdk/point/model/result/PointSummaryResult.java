package com.synerel.sdk.point.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.point.model.entity.PointSummary;

/**
 * 积分汇总
 */
public class PointSummaryResult extends BaseResult<PointSummary> {
}
