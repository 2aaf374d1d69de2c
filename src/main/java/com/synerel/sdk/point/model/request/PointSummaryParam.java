package com.synerel.sdk.point.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 积分汇总
 */
public class PointSummaryParam extends VipBaseSecretParam {
}
